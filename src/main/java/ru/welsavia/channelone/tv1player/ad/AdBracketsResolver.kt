/*
 * Keeps the values of bracket placeholders for ad URLs and substitutes them into URL strings. The
 * timestamp and playhead updaters change the caller-owned session map in place. resolvedBrackets
 * holds device, app and session values that are fixed once at construction. replaceBrackets
 * applies whichever map the caller passes.
 */
package ru.welsavia.channelone.tv1player.ad

import android.net.Uri

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale

import kotlin.random.Random

import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.url.Bracket
import ru.welsavia.channelone.tv1player.util.DeviceUtils

class AdBracketsResolver(
    val currentSessionBrackets: HashMap<String, String>,
) {

    init {
        // Starts the playhead at the -1 sentinel, the same value used for negative positions,
        // until updateMediaPlayhead runs.
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] = "-1"
    }

    /**
     * The timestamp uses the default time zone and locale. The cache-buster is eight random Ints
     * concatenated, so its length varies and it can contain minus signs.
     */
    fun refreshTimestamps() {
        currentSessionBrackets[Bracket.TIMESTAMP.bracketKey] =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                .format(Calendar.getInstance().time)
        currentSessionBrackets[Bracket.CACHEBUSTING.bracketKey] =
            (0 until 8).map { Random.nextInt() }.joinToString("")
    }

    fun updateMediaPlayhead(mediaPlayhead: Long) {
        // A non-negative value is read as epoch milliseconds and formatted like the timestamp; for
        // example, 0 gives the epoch instant in the local zone.
        currentSessionBrackets[Bracket.MEDIAPLAYHEAD.bracketKey] = if (mediaPlayhead < 0) {
            "-1"
        } else {
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.getDefault(),
            ).format(mediaPlayhead)

        }
    }

    /**
     * Built once when the resolver is created, so ValvoroSDK.application must already be set or
     * the !! throws. After filling, each key becomes the bracket's string key.
     */
    val resolvedBrackets = EnumMap<Bracket, String>(Bracket::class.java).also {
        with(it) {
            // Operation system
            this[Bracket.USER_OS_NAME] = DeviceUtils.getInstance(ValvoroSDK.application!!).platform
            this[Bracket.USER_OS_VER_MAJOR] = MustacheUtils.encodedOsMajor
            this[Bracket.USER_OS_VER_MINOR] = MustacheUtils.encodedOsMinor

            // Device info
            this[Bracket.DEVICE_VENDOR] = android.os.Build.MANUFACTURER ?: ""
            this[Bracket.DEVICE_MODEL] = android.os.Build.MODEL ?: ""

            // Session info
            this[Bracket.IFA] = TrackerSettings.getUserId()
            this[Bracket.IFATYPE] = "sessionid"

            // Player page url
            this[Bracket.PAGEURL] = "0"
            this[Bracket.APPBUNDLE] = MustacheUtils.encodedPackageName
            this[Bracket.SDK_VERSION] = MustacheUtils.encodedSdkVersion
            this[Bracket.CLIENTUA] = "-1"

            // Player domain
            this[Bracket.DOMAIN] = "-1"

            this[Bracket.VASTVERSIONS] = "-1"

            this[Bracket.PLAYERSIZE] = "-1"

            // User browser info
            this[Bracket.USER_BROWSER] = "-1"
            this[Bracket.USER_BROWSER_VER_MAJOR] = "-1"
            this[Bracket.USER_BROWSER_VER_MINOR] = "-1"

            this[Bracket.EXPAND_BUTTON_KEY_CODE] = "-1"
        }
    }.mapKeys { it.key.bracketKey }

    /**
     * Replaces each key with its URL-encoded value, case-insensitively and one key after another.
     * For example, key X with value "a b" turns ?q=x into ?q=a%20b.
     */
    fun replaceBrackets(uri: String, brackets: Map<String, String>): String {
        var result = uri
        brackets.forEach { (key, value) ->
            result = result.replace(key, Uri.encode(value), true)
        }
        return result
    }
}
