/*
 * Supplies URL-encoded SDK, package and OS version strings, plus random numbers used as Mustache
 * template values.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import android.net.Uri
import android.os.Build
import kotlin.random.Random
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.url.Mustache

internal object MustacheUtils {

    var cachedMajor: String? = null
    var cachedMinor: String? = null

    val encodedSdkVersion: String
        get() = Uri.encode("6.0.0")

    val encodedPackageName: String
        get() = try {
            // An exception while reading the package name yields an empty string, as does a
            // missing application.
            Uri.encode(ValvoroSDK.application?.applicationContext?.packageName ?: "")
        } catch (e: Exception) {
            ""
        }

    val encodedOsMajor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: ""

    val encodedOsMinor: String
        get() = Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: ""

    val randomU32: String
        get() = Random.nextInt(1, Int.MAX_VALUE).toString()

    fun replaceRandom(url: String): String {
        var replaced: String
        var latest = url
        // Each pass replaces every case-insensitive occurrence of the key with one freshly drawn
        // number, and the loop ends after the first pass that changes nothing.
        do {
            replaced = latest.replace(Mustache.INSTANT_RAND_U32INT_UNI.mustacheKey, randomU32, true)
            val changed = replaced != latest
            latest = replaced
        } while (changed)
        return replaced
    }
}
