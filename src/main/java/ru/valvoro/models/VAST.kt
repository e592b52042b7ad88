/*
 * Turns a VAST XML document into VAST, Ad and Creative.Linear objects in one forward pass over an
 * XmlPullParser. parse walks the root's children and hands each Ad to readAd, which passes control
 * down through readAdBody, readCreative, readLinear, readMediaFile and readExtension. Every reader
 * starts on its element's start tag and must leave the parser on that element's end tag.
 * forEachChild, readText and skip keep that rule, which is what lets each loop see only the direct
 * children of its element. Empty Impression and Error texts are dropped, and missing numeric
 * attributes fall back to 0.
 */
package ru.valvoro.models

import android.net.Uri
import org.xmlpull.v1.XmlPullParser

/**
 * A parsed VAST document.
 *
 * @property url Address the document was loaded from.
 * @property ads The Ad elements in document order.
 * @property errorUrls Top-level Error URLs, pinged when the document has no ad.
 */
class VAST(
    val url: String,
    val ads: List<Ad>,
    val errorUrls: List<String>,
) {
    companion object {
        /**
         * Reads a VAST document from a parser positioned at or before the root element. Only
         * linear creatives are kept. Unknown elements are skipped.
         */
        fun parse(parser: XmlPullParser, url: String): VAST {
            val ads = mutableListOf<Ad>()
            val errors = mutableListOf<String>()
            // Moves to the first start tag, past the prolog; the root's name is not checked.
            while (parser.eventType != XmlPullParser.START_TAG) parser.next()
            // The root's depth. Its end tag at this depth ends the loop, and so does the end of
            // the document.
            val depth = parser.depth
            while (parser.next().let { it != XmlPullParser.END_DOCUMENT && !(it == XmlPullParser.END_TAG && parser.depth == depth) }) {
                // Text, comments and end tags between children are ignored here.
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Each branch consumes the whole child, so the next event comes after the child's
                // end tag.
                when (parser.name) {
                    "Ad" -> readAd(parser, url)?.let { ads.add(it) }
                    "Error" -> readText(parser).takeIf { it.isNotEmpty() }?.let { errors.add(it) }
                    else -> skip(parser)
                }
            }
            return VAST(url, ads, errors)
        }

        private fun readAd(parser: XmlPullParser, url: String): Ad? {
            // Attributes are read now because they are only available while the parser is on the
            // start tag.
            val adId = parser.getAttributeValue(null, "id")
            // Presence alone counts: a sequence attribute of any value, empty included, makes
            // isAdPod true.
            val isAdPod = parser.getAttributeValue(null, "sequence") != null
            var ad: Ad? = null
            // If an Ad holds both bodies, the later one wins. With neither, null is returned and
            // parse drops the ad.
            forEachChild(parser) {
                when (parser.name) {
                    "InLine", "Wrapper" -> ad = readAdBody(parser, adId, isAdPod, url)
                    else -> skip(parser)
                }
            }
            return ad
        }

        private fun readAdBody(parser: XmlPullParser, adId: String?, isAdPod: Boolean, url: String): Ad {
            // Read before the children are walked, because parser.name then changes to each
            // child's name.
            val isInLine = parser.name == "InLine"
            // Stays empty for a Wrapper without VASTAdTagURI; an InLine ignores it.
            var tagUri = ""
            val impressions = mutableListOf<String>()
            val errors = mutableListOf<String>()
            val extensions = mutableListOf<Extension>()
            val creatives = mutableListOf<Creative.Linear>()
            forEachChild(parser) {
                when (parser.name) {
                    "VASTAdTagURI" -> tagUri = readText(parser)
                    "Impression" -> readText(parser).takeIf { it.isNotEmpty() }?.let { impressions.add(it) }
                    "Error" -> readText(parser).takeIf { it.isNotEmpty() }?.let { errors.add(it) }
                    "Creatives" -> forEachChild(parser) {
                        if (parser.name == "Creative") readCreative(parser, url)?.let { creatives.add(it) } else skip(parser)
                    }
                    "Extensions" -> forEachChild(parser) {
                        if (parser.name == "Extension") readExtension(parser)?.let { extensions.add(it) } else skip(parser)
                    }
                    else -> skip(parser)
                }
            }
            return if (isInLine) {
                // An InLine records the document's own URL as its vastUrl, while a Wrapper records
                // the URL of the next document.
                Ad.InLine(adId, url, isAdPod, impressions, errors, extensions, creatives)
            } else {
                Ad.Wrapper(adId, tagUri, impressions, errors, extensions, creatives)
            }
        }

        private fun readCreative(parser: XmlPullParser, url: String): Creative.Linear? {
            // A missing id becomes an empty string.
            val creativeId = parser.getAttributeValue(null, "id").orEmpty()
            var linear: Creative.Linear? = null
            forEachChild(parser) {
                // Creatives without a Linear element give null and are not added; of several
                // Linear elements the last one wins.
                if (parser.name == "Linear") linear = readLinear(parser, creativeId, url) else skip(parser)
            }
            return linear
        }

        private fun readLinear(parser: XmlPullParser, creativeId: String, url: String): Creative.Linear {
            // Null when skipoffset is absent or parseDuration rejects it.
            val skipOffset = parser.getAttributeValue(null, "skipoffset")?.let { parseDuration(it) }
            var duration = 0.0
            var adParameters = ""
            val trackingEvents = ArrayList<TrackingEvent>()
            val mediaFiles = ArrayList<MediaFile>()
            val videoClicks = ArrayList<VideoClick>()
            forEachChild(parser) {
                when (parser.name) {
                    "Duration" -> duration = parseDuration(readText(parser)) ?: 0.0
                    "AdParameters" -> adParameters = readText(parser)
                    "TrackingEvents" -> forEachChild(parser) {
                        if (parser.name == "Tracking") {
                            val event = parser.getAttributeValue(null, "event")
                            // The event attribute must match an EventType name exactly, case
                            // included. For example, "firstQuartile" matches, but "FirstQuartile"
                            // gives a null type, and the entry is still kept with its URL.
                            val type = TrackingEvent.EventType.values().firstOrNull { it.name == event }
                            // Tracking URLs are kept even when empty.
                            trackingEvents.add(TrackingEvent(type, readText(parser)))
                        } else {
                            skip(parser)
                        }
                    }
                    "VideoClicks" -> forEachChild(parser) {
                        val type = when (parser.name) {
                            "ClickThrough" -> VideoClick.ClickType.through
                            "ClickTracking" -> VideoClick.ClickType.tracking
                            "CustomClick" -> VideoClick.ClickType.custom
                            else -> null
                        }
                        if (type != null) {
                            // An empty click element still adds a VideoClick, with a null uri.
                            val uri = readText(parser).takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                            videoClicks.add(VideoClick(type, uri))
                        } else {
                            skip(parser)
                        }
                    }
                    "MediaFiles" -> forEachChild(parser) {
                        if (parser.name == "MediaFile") mediaFiles.add(readMediaFile(parser)) else skip(parser)
                    }
                    else -> skip(parser)
                }
            }
            return Creative.Linear(creativeId, url, trackingEvents, mediaFiles, videoClicks, duration, adParameters, skipOffset)
        }

        private fun readMediaFile(parser: XmlPullParser): MediaFile {
            // All attributes are read before readText, which moves the parser to the end tag.
            val id = parser.getAttributeValue(null, "id").orEmpty()
            val type = parser.getAttributeValue(null, "type").orEmpty()
            val apiFramework = parser.getAttributeValue(null, "apiFramework")
            // Missing or non-numeric width, height and bitrate become 0.0.
            val width = parser.getAttributeValue(null, "width")?.toDoubleOrNull() ?: 0.0
            val height = parser.getAttributeValue(null, "height")?.toDoubleOrNull() ?: 0.0
            val bitrate = parser.getAttributeValue(null, "bitrate")?.toDoubleOrNull() ?: 0.0
            // Checked in this order, so a type listed for VIDEO stays VIDEO even when apiFramework
            // says VPAID. apiFramework only decides when the type matched neither VIDEO nor MRAID.
            val fileType = when {
                FileType.VIDEO.mimeTypes.contains(type) -> FileType.VIDEO
                FileType.MRAID.mimeTypes.contains(type) -> FileType.MRAID
                FileType.VPAID.mimeTypes.contains(type) || apiFramework == "VPAID" -> FileType.VPAID
                else -> FileType.NOT_SUPPORTED
            }
            // The URL is the element's trimmed text, CDATA included.
            return MediaFile(id, readText(parser), type, width, height, bitrate, fileType)
        }

        /** Extensions are told apart by their type attribute; unknown types give null. */
        private fun readExtension(parser: XmlPullParser): Extension? {
            // The type is read before readText moves past the start tag.
            val type = parser.getAttributeValue(null, "type")
            val data = readText(parser)
            // Durations that parseDuration rejects give null, and the extension is dropped.
            // exclusive is kept only when affirmative, and an empty skipAd gives a SkipAd with a
            // null uri.
            return when (type) {
                "startTime" -> parseDuration(data)?.let { Extension.StartTime(it) }
                "skipTime" -> parseDuration(data)?.let { Extension.SkipTime(it) }
                "skipTime2" -> parseDuration(data)?.let { Extension.SkipTime2(it) }
                "linkTxt" -> Extension.LinkTxt(data)
                "isClickable" -> Extension.IsClickable(data.isAffirmative())
                "valvoroTVIsInteractive" -> Extension.ValvoroTVIsInteractive(data.isAffirmative())
                "skipAd" -> Extension.SkipAd(data.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
                "addClick" -> Extension.AddClick(Uri.parse(data))
                "fiveSecondPoint" -> Extension.FiveSecondPoint(Uri.parse(data))
                "exclusive" -> if (data.isAffirmative()) Extension.Exclusive() else null
                "closeAct" -> Extension.CloseAct(data.isAffirmative())
                "CustomTracking" -> Extension.CustomTracking(Uri.parse(data))
                "bannerId" -> Extension.BannerId(data)
                else -> null
            }
        }

        /** Calls block at each child start tag of the current element, until its end tag. */
        private inline fun forEachChild(parser: XmlPullParser, block: () -> Unit) {
            // Depth of the parent element; its end tag is the first END_TAG met at this depth.
            val depth = parser.depth
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT) return
                if (event == XmlPullParser.END_TAG && parser.depth == depth) return
                // block must consume the whole child, through readText, skip or a nested
                // forEachChild. Otherwise the grandchild start tags also reach block, as if they
                // were children.
                if (event == XmlPullParser.START_TAG) block()
            }
        }

        /** The trimmed text of the current element, including CDATA; leaves the parser at its end. */
        private fun readText(parser: XmlPullParser): String {
            val text = StringBuilder()
            // Text of nested elements is collected too: for example, <a> x <b>y</b></a> gives
            // "xy".
            val depth = parser.depth
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT) break
                if (event == XmlPullParser.END_TAG && parser.depth == depth) break
                if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) text.append(parser.text)
            }
            // Trimming drops the whitespace and newlines that often surround URLs in CDATA blocks.
            return text.toString().trim()
        }

        /** Skips the current element with all its children. */
        private fun skip(parser: XmlPullParser) {
            val depth = parser.depth
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT) return
                // Nested elements need no counting, because only the end tag at the starting depth
                // stops the walk.
                if (event == XmlPullParser.END_TAG && parser.depth == depth) return
            }
        }
    }
}
