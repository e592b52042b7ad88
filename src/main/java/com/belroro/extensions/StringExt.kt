/*
 * String helpers for capitalizing, parsing durations, Base64 decoding and MD5 hashing; failed
 * parsing or decoding returns zero or an empty array.
 */
package com.belroro.extensions

import android.util.Base64
import timber.log.Timber
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

fun String.capitalize() = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

fun String.durationToMillis(): Long {
    // Expects hours:minutes:seconds, so "01:02:03" gives (3600 + 120 + 3) * 1000 = 3723000; fewer
    // parts or non-numbers give 0.
    try {
        return this.split(":").let { timeList ->
            (timeList[0].toLong() * 3600 + timeList[1].toLong() * 60 + timeList[2].toLong()) * 1000
        }
    } catch (e: Exception) {
        return 0
    }
}

fun String.decodeBase64(): ByteArray {
    return kotlin.runCatching {
        Base64.decode(this, Base64.DEFAULT)
    }.onFailure { Timber.e(it) }.getOrDefault(ByteArray(0))
}

fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val digestValue = digest.digest(this.toByteArray())
    val bigValue = BigInteger(1, digestValue)
    // BigInteger drops leading zero digits, so padding keeps the hex form at 32 characters.
    return bigValue.toString(16).padStart(32, '0')
}
