/*
 * String helpers: wrapping text in double quotes, rendering a throwable as its message line
 * followed by its printed stack trace, and building JSON with a Moshi JsonWriter over an okio
 * Buffer that is read back as UTF-8.
 */
package com.dorsaren.core.utils

import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.io.PrintWriter
import java.io.StringWriter

fun StringBuilder.appendQuoted(str: String) {
    append("\"").append(str).append("\"")
}

internal fun Throwable.formatThrowable(): String {
    val builder = StringBuilder()
    message?.also {
        builder.append(it).append('\n')
    }
    val errorsWriter = StringWriter()
    val printWriter = PrintWriter(errorsWriter)
    this.printStackTrace(printWriter)
    printWriter.flush()
    return builder.append(errorsWriter.toString().ifEmpty { null }).toString()
}

internal inline fun buildJsonString(block: JsonWriter.() -> Unit): String {
    return Buffer().use { buffer ->
        JsonWriter.of(buffer).apply(block)
        buffer.readUtf8()
    }
}
