/*
 * Rewrites ad URL templates. addQueryParams and addDeviceParams replace mustache keys with
 * URL-encoded values, resolveBrackets replaces bracket keys with caller params plus generated
 * values, and stripPlaceholders removes any {{...}} or [...] token that is left. AdView.hitUrl
 * chains them in that order, because stripping first would erase tokens before they are filled.
 */
package ru.valvoro.extensions

import android.net.Uri
import android.text.Html
import ru.valvoro.models.Bracket
import ru.valvoro.models.Mustache
import tv.valvoro.ads.utils.BracketResolver
import tv.valvoro.ads.utils.ResolverUtils
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale

internal fun String.stripPlaceholders(): String {
    // Non-greedy matching removes each token on its own: "a{{X}}b{{Y}}c" becomes "abc", rather
    // than losing everything from the first {{ to the last }}.
    var updV = replace(Regex("\\{\\{.*?\\}\\}"), "")
    updV = updV.replace(Regex("\\[.*?\\]"), "")
    return updV
}

internal fun String.stripHtml(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()

fun String.decodeUrlSymbols(): String = URLDecoder.decode(this, "utf-8")

/**
 * A null argument adds no entry; with both null, addQueryParams still inserts the SDK version.
 */
fun String.addDeviceParams(remain_sec: Long?, gaid: String?) = this.addQueryParams(
    mutableMapOf<String, String>().apply {
        remain_sec?.run {
            this@apply[Mustache.AD_SLOT_REMAIN_SEC.mustacheKey] = this.toString()
        }
        gaid?.run {
            this@apply[Mustache.GAID.mustacheKey] = this
        }
    }
)

fun String.resolveBrackets(params: Map<String, String>?): String {
    var url = this

    // With null params nothing is generated, and the string is returned unchanged.
    val additionalParams = params?.let {
        val additionalBrackets = EnumMap<Bracket, String>(Bracket::class.java).apply {
            this[Bracket.APIFRAMEWORKS] = "2"
            this[Bracket.VASTVERSIONS] = "2,5"

            this[Bracket.TIMESTAMP] = SimpleDateFormat(
                ResolverUtils.DATE_FORMAT,
                Locale.getDefault()
            )
                .run {
                    // A trailing offset such as +0300 becomes +03:00, and then every colon is
                    // stripped, including that one.
                    format(Calendar.getInstance().time)
                        .replace("([+-]\\d{2})(\\d{2})$".toRegex(), "$1:$2")
                        .replace(":", "") // remove all ":" characters
                }

            val millisPlayed = BracketResolver.resolvedTime

            // A negative resolvedTime gives -1; otherwise the millisecond value is formatted with
            // the same pattern.
            if (millisPlayed < 0) this[Bracket.MEDIAPLAYHEAD] = "-1"
            else this[Bracket.MEDIAPLAYHEAD] =
                SimpleDateFormat(ResolverUtils.DATE_FORMAT, Locale.getDefault()).format(
                    millisPlayed
                )
                    .replace("([+-]\\d{2})(\\d{2})$".toRegex(), "$1:$2")
                    .replace(":", "") // remove all ":" characters
        }
            .map { it.key.bracketKey to it.value }
            .toMap()


        // The generated entries come second, so they override a caller value under the same key.
        it + additionalBrackets
    }

    additionalParams?.run {
        if (isNotEmpty()) {
            // Keys match regardless of case. After all known keys are replaced, UNKNOWN_BRACKET's
            // key is used as a regex and its matches are removed.
            forEach { url = url.replace(it.key, Uri.encode(it.value), true) }
            url = url.replace(Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(), "")
        }
    }
    return url
}

fun String.addQueryParams(params: Map<String, String>?): String = this.let { url ->
    mutableMapOf<String, String>()
        .apply {
            params?.run {
                if (isNotEmpty()) putAll(params)
            }
            // This is put after the caller's params, so it overrides any caller value for the same
            // key.
            put(Mustache.SDK_VERSION.mustacheKey, "5.9.0")
        }
        .let { map ->
            var updV = url
            map.forEach {
                updV = updV.replace(it.key, Uri.encode(it.value), true)
            }
            updV
        }
}
