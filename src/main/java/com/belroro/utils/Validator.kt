package com.belroro.utils

import androidx.annotation.StringRes

/**
 * Checks one input field. [errorRes] is the message shown when the check fails.
 */
interface Validator {
    @get:StringRes
    val errorRes: Int

    /** The pattern that has to be found in the lower-cased text. */
    val passwordFormatRegex: Regex
        get() = ANY

    operator fun invoke(text: String): Boolean = passwordFormatRegex.containsMatchIn(text.lowercase())

    private companion object {
        val ANY = Regex("")
    }
}
