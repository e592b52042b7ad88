/*
 * Converts segment bytes to and from strings in Base64 or ISO-8859-1. getConverter returns one
 * lazily created converter per Type and reuses it. decode drains a BufferedSource into a string,
 * and encode turns such a string back into an okio Buffer.
 */
package com.dorsaren.core.webview

import java.io.IOException
import kotlin.text.Charsets
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

open class SegmentDataConverter(
) {

    enum class Type(val encoding: String) {
        BASE64("base64"),
        ISO_8859_1("iso-8859-1"),
        /**
         * UNKNOWN has no converter; getConverter throws IllegalArgumentException for it.
         */
        UNKNOWN("")
    }

    /**
     * Created on first request through Kotlin's default synchronized lazy, then reused for every
     * later call.
     */
    private val base64Converter by lazy {
        Base64Converter()
    }

    private val iso88591Converter by lazy {
        Iso88591Converter()
    }

    fun getConverter(type: Type): DataConverter = when (type) {
        Type.BASE64 -> base64Converter
        Type.ISO_8859_1 -> iso88591Converter
        else -> throw IllegalArgumentException("Unknown type of converter")
    }

    interface DataConverter {

        @Throws(IOException::class)
        fun decode(data: BufferedSource): String

        fun encode(data: String): Buffer
    }

    internal class Base64Converter : DataConverter {

        @Throws(IOException::class)
        override fun decode(data: BufferedSource): String = data.readByteString().base64()

        override fun encode(data: String): Buffer {
            // use closes the Buffer before it is returned, but closing an okio Buffer does
            // nothing, so the written bytes stay readable.
            return Buffer().use {
                // Malformed Base64 makes decodeBase64 return null, which checkNotNull turns into
                // IllegalStateException.
                val byteString: ByteString = checkNotNull(data.decodeBase64()) {
                    "Can`t decode Base64"
                }
                it.write(byteString)
                it
            }
        }
    }

    internal class Iso88591Converter : DataConverter {

        @Throws(IOException::class)
        override fun decode(data: BufferedSource): String = data.readByteString().string(Charsets.ISO_8859_1)

        override fun encode(data: String): Buffer {
            return Buffer().use {
                it.writeString(data, Charsets.ISO_8859_1)
                it
            }
        }
    }
}
