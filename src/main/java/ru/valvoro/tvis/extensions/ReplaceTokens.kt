package ru.valvoro.tvis.extensions

/** Replaces each token (a macro such as "[ERRORCODE]") in this string by its value. */
fun String.replaceTokens(tokens: Map<String, String>): String =
    tokens.entries.fold(this) { text, (token, value) -> text.replace(token, value) }
