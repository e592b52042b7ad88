/*
 * Models VAST extension entries as a sealed hierarchy and turns one XML node into the matching
 * variant. parseExtension reads the value selected by "@type" and the node's text, dispatches on
 * that type string, and builds a variant, some from the text parsed as a Uri or a boolean. Unknown
 * types, and nodes lacking either value, yield null. The TVIS variants carry layout percentages,
 * timing and flags, but parseExtension never returns them.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import java.net.URLDecoder
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.selectFirst
import ru.valvoro.tvis.utils.ParseUtils

/**
 * Callers tell extensions apart by their subclass; variants with no constructor values carry only
 * their kind.
 */
sealed class Extension {
    class StartTime : Extension()

    class SkipTime : Extension()

    class SkipTime2 : Extension()

    class LinkTxt : Extension()

    class IsClickable : Extension()

    /**
     * uri defaults to null, but the one place here that builds SkipAd always passes the parsed
     * text.
     */
    class SkipAd(val uri: Uri? = null) : Extension()

    class AddClick(val value: Uri) : Extension()

    class FiveSecondPoint : Extension()

    class Exclusive : Extension()

    class CloseAct(val closeAct: Boolean) : Extension()

    class AdTitle : Extension()

    class CustomTracking(val value: Uri) : Extension()

    class TVISNextRequestAt(val nextRequestAt: Long) : Extension()

    class TVISDisplayAt(val displayAt: Long) : Extension()

    class TVISIFrameLeftInPlayerPercents(val iFrameLeftInPlayerPercents: Double) : Extension()

    class TVISIFrameTopInPlayerPercents(val iFrameTopInPlayerPercents: Double) : Extension()

    class TVISIFrameWidthInPlayerPercents(val iFrameWidthInPlayerPercents: Double) : Extension()

    class TVISIFrameHeightInPlayerPercents(val iFrameHeightInPlayerPercents: Double) : Extension()

    class TVISIFrameExpandedLeftInPlayerPercents(val iFrameExpandedLeftInPlayerPercents: Double) :
        Extension()

    class TVISIFrameExpandedTopInPlayerPercents(val iFrameExpandedTopInPlayerPercents: Double) :
        Extension()

    class TVISIFrameExpandedWidthInPlayerPercents(val iFrameExpandedWidthInPlayerPercents: Double) :
        Extension()

    class TVISIFrameExpandedHeightInPlayerPercents(
        val iFrameExpandedHeightInPlayerPercents: Double,
    ) : Extension()

    class TVISDisplayLongTime(val displayLongTime: Boolean) : Extension()

    companion object {
        // Type matching is exact and case-sensitive: "AdTitle" and "CustomTracking" start
        // upper-case while the others start lower-case, so a type of "adTitle" falls to else and
        // returns null. Example: type "closeAct" with text " true " becomes
        // CloseAct(ParseUtils.parseBoolean("true")).
        fun parseExtension(node: Node): Extension? {
            // Both strings are trimmed, so whitespace or newlines around them in the XML do not
            // affect matching or parsing.
            val type = node.selectFirst("@type")?.textContent?.trim()?.toString()
            val data = node.textContent?.trim()?.toString()

            // If either value is missing, the result is null before any parsing runs.
            return if (type != null && data != null) {
                // The Uri branches use Uri.parse, which does not validate the text, so a malformed
                // URL still gives a Uri rather than an exception. The only exception caught in
                // this block is the IllegalArgumentException from URL decoding.
                when (type) {
                    "startTime" -> StartTime().also {
                        val duration = ParseUtils.parseDuration(data)
                    }
                    "skipTime" -> SkipTime().also {
                        val duration = ParseUtils.parseDuration(data)
                    }
                    "skipTime2" -> SkipTime2().also {
                        val duration = ParseUtils.parseDuration(data)
                    }
                    "linkTxt" -> LinkTxt().also {
                        // HTML entities are decoded first and percent-escapes second, and '+'
                        // becomes a space. A malformed escape such as "%zz" leaves the HTML-decoded
                        // text without percent-decoding.
                        val decodedTxt = try {
                            URLDecoder.decode(
                                android.text.Html.fromHtml(data, android.text.Html.FROM_HTML_MODE_LEGACY)
                                    .toString(), "utf-8"
                            )
                        } catch (e: IllegalArgumentException) {
                            android.text.Html.fromHtml(data, android.text.Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                        }
                    }
                    "AdTitle" -> AdTitle().also {
                        // Decoded the same way as linkTxt above, with the same fallback to the
                        // HTML-decoded text.
                        val decodedTxt = try {
                            URLDecoder.decode(
                                android.text.Html.fromHtml(data, android.text.Html.FROM_HTML_MODE_LEGACY)
                                    .toString(), "utf-8"
                            )
                        } catch (e: IllegalArgumentException) {
                            android.text.Html.fromHtml(data, android.text.Html.FROM_HTML_MODE_LEGACY)
                                .toString()
                        }
                    }
                    "isClickable" -> IsClickable().also {
                        val isClickable = ParseUtils.parseBoolean(data)
                    }
                    "skipAd" -> SkipAd(Uri.parse(data))
                    "addClick" -> AddClick(Uri.parse(data))
                    "fiveSecondPoint" -> FiveSecondPoint().also {
                        val uri = Uri.parse(data)
                    }
                    "exclusive" -> Exclusive().also {
                        val isExclusive = ParseUtils.parseBoolean(data)
                    }
                    "closeAct" -> CloseAct(ParseUtils.parseBoolean(data))
                    "CustomTracking" -> CustomTracking(Uri.parse(data))
                    else -> null
                }
            } else {
                null
            }
        }
    }
}
