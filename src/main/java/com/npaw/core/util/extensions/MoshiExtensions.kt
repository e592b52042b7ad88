/*
 * Provides a shared Moshi instance and reified helpers that look up an adapter by the type
 * argument's class. The helpers either decode JSON to null on any error, throw on a null result,
 * or encode a value to a string.
 */
package com.npaw.core.util.extensions

import com.squareup.moshi.Moshi

import java.io.IOException

val CORE_MOSHI : Moshi = Moshi.Builder()
    .build()

inline fun <reified T> Moshi.fromJsonOrNull(json: String): T? {
    return try {
        adapter(T::class.java).fromJson(json)
    } catch (throwable: Throwable) {
        null
    }
}

@Throws(IOException::class)
inline fun <reified T> Moshi.fromJsonOrThrow(json: String): T {
    // A JSON literal null decodes to null, which is reported here as a NullPointerException.
    return adapter(T::class.java).fromJson(json) ?: throw NullPointerException("Json $json could not be parsed into ${T::class.java.simpleName}")
}

inline fun <reified T> Moshi.toJson(data: T): String {
    return adapter(T::class.java).toJson(data)
}
