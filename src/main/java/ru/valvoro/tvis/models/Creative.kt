/*
 * Turns one VAST creative DOM node into a Creative through XPath queries relative to that node. A
 * Linear child is checked first and wins over NonLinearAds. The Linear branch reads the media
 * files, Duration, tracking events, video clicks, skipoffset and AdParameters, then returns a
 * Linear. The NonLinearAds branch reads the first NonLinear element: its static and iframe
 * resources, its click-throughs and click-tracking URIs, the tracking events of the NonLinearAds
 * parent, and its size, scalable flag, minimum duration and parameters. All of these go into a
 * NonLinear. A node with neither child gives null.
 */
package ru.valvoro.tvis.models

import android.net.Uri

import org.w3c.dom.Node

import ru.valvoro.tvis.extensions.getBooleanValue
import ru.valvoro.tvis.extensions.getDoubleValue
import ru.valvoro.tvis.extensions.getText
import ru.valvoro.tvis.extensions.selectFirst
import ru.valvoro.tvis.extensions.selectNodes
import ru.valvoro.tvis.utils.ParseUtils

sealed class Creative {

    companion object {
        /**
         * Returns from inside whichever let block matches first, so a node holding both Linear and
         * NonLinearAds parses as Linear.
         */
        fun parse(parentNode: Node): Creative? {
            parentNode.selectFirst("Linear")?.let { linearNode ->
                val trackingEvents = ArrayList<TrackingEvent>()
                val videoClicks = ArrayList<VideoClick>()
                var adParameters = ""

                // Maps each MediaFile element in document order, and reads its attributes through
                // "@name" paths that return attribute nodes.
                val mediaFiles: MutableList<MediaFile> = linearNode.selectNodes("MediaFiles/MediaFile").map { mediaFileNode: Node ->
                    val id: String =
                        mediaFileNode.selectFirst("@id")?.textContent ?: ""
                    // The element text is trimmed, so a URL with newlines around it comes out
                    // bare.
                    val value: String = mediaFileNode.textContent?.trim() ?: ""

                    val codec =
                        mediaFileNode.selectFirst("@type")?.nodeValue ?: ""

                    // Sizes may be fractional: the value is parsed as a Double and rounded through
                    // Float, so "640.6" becomes 641, and a missing or non-numeric attribute gives
                    // null.
                    val width: Int? = mediaFileNode.selectFirst("@width")?.getDoubleValue()?.let { Math.round(
                        it.toFloat()
                    ) }
                    val height: Int? = mediaFileNode.selectFirst("@height")?.getDoubleValue()?.let { Math.round(
                        it.toFloat()
                    ) }
                    val bitRate: Int? = mediaFileNode.selectFirst("@bitrate")?.getDoubleValue()?.let { Math.round(
                        it.toFloat()
                    ) }
                    // Accepts only "0", "no", "false", "1", "yes" or "true"; any other spelling
                    // gives null.
                    val maintainAspectRatio: Boolean? =
                        mediaFileNode.selectFirst("@maintainAspectRatio")?.getBooleanValue()
                    val scalable: Boolean? =
                        mediaFileNode.selectFirst("@scalable")?.getBooleanValue()
                    val apiFramework: String =
                        mediaFileNode.selectFirst("@apiFramework")?.textContent ?: ""
                    val mediaFileType: String =
                        mediaFileNode.selectFirst("@type")?.nodeValue ?: ""
                    // VIDEO is tested first, so a type in its list stays VIDEO even with
                    // apiFramework "VPAID". An unlisted type with apiFramework "VPAID" becomes JS.
                    val fileType = when {
                        FileType.VIDEO.mimeTypes.contains(mediaFileType) -> FileType.VIDEO
                        FileType.HTML.mimeTypes.contains(mediaFileType) -> FileType.HTML
                        FileType.JS.mimeTypes.contains(mediaFileType) || apiFramework == "VPAID" -> FileType.JS
                        else -> FileType.NOT_SUPPORTED
                    }
                    MediaFile()
                }.toMutableList()

                // Duration text goes to ParseUtils.parseDuration only when the element exists.
                linearNode.selectFirst("Duration")?.textContent?.let {
                    ParseUtils.parseDuration(
                        it
                    )
                }

                // fromNode may return null; those entries are dropped and the rest are appended in
                // document order.
                linearNode.selectNodes("TrackingEvents/Tracking").mapNotNull { node ->
                    TrackingEvent.fromNode(node)?.let {
                        trackingEvents.add(it)
                    }
                }

                linearNode.selectNodes("VideoClicks/*").map { node ->
                    VideoClick.fromNode(node)?.let {
                        videoClicks.add(it)
                    }
                }

                // Read straight from the Linear element's own attributes, and a missing attribute
                // becomes "".
                val skipOffset: String = linearNode.attributes.getNamedItem("skipoffset")?.textContent ?: ""
                if (skipOffset.contains("%")) {
                    skipOffset.replace("%", "").toDouble()
                } else {
                    ParseUtils.parseDuration(skipOffset)
                }

                adParameters =
                    linearNode.selectFirst("AdParameters")?.textContent ?: ""

                return Linear()
            }

            // Reached only when the node has no Linear child.
            parentNode.selectFirst("NonLinearAds")?.let { nonLinearAdsNode ->
                val nonLinearNode = nonLinearAdsNode.selectFirst("NonLinear")

                val resources = ArrayList<Resource>()

                nonLinearNode?.selectNodes("StaticResource")?.map { resourceNode ->

                    val url: String = resourceNode.getText() ?: ""
                    val creativeType: String? = resourceNode.attributes.getNamedItem("creativeType")?.textContent
                    // A missing creativeType is NOT_SUPPORTED, and otherwise the lists are checked
                    // in VIDEO, IMAGE, HTML, JS order.
                    val resourceType = when {
                        creativeType == null -> FileType.NOT_SUPPORTED
                        FileType.VIDEO.mimeTypes.contains(creativeType) -> FileType.VIDEO
                        FileType.IMAGE.mimeTypes.contains(creativeType) -> FileType.IMAGE
                        FileType.HTML.mimeTypes.contains(creativeType) -> FileType.HTML
                        FileType.JS.mimeTypes.contains(creativeType) -> FileType.JS
                        else -> FileType.NOT_SUPPORTED
                    }

                    // Static resources come first, then iframe resources, each group in document
                    // order.
                    resources.add(Resource(url, resourceType))
                }

                nonLinearNode?.selectNodes("IFrameResource")?.map { resourceNode ->
                    val url: String = resourceNode.getText() ?: ""
                    // Every IFrameResource counts as HTML, whatever its attributes say.
                    val resourceType: FileType = FileType.HTML

                    resources.add(Resource(url, resourceType))
                }

                val videoClicksThrough = parentNode.let { node ->
                    ArrayList<VideoClick>().apply {
                        // Each NonLinearClickThrough of the first NonLinear becomes a VideoClick,
                        // in document order.
                        nonLinearNode?.selectNodes("NonLinearClickThrough")?.map { node ->
                            add(VideoClick.fromNode(node))
                        }
                    }
                }

                val videoClicksTracking = parentNode.let { node ->
                    ArrayList<Uri>().apply {
                        // Each click-tracking text is trimmed before being parsed into a Uri.
                        nonLinearNode?.selectNodes("NonLinearClickTracking")?.map { node ->
                            add(Uri.parse(node.getText()?.trim()))
                        }
                    }
                }

                val trackingEvents = ArrayList<TrackingEvent>().apply {
                    // Tracking is read under NonLinearAds, not under NonLinear, and null results
                    // from fromNode are skipped.
                    nonLinearAdsNode.selectNodes("TrackingEvents/Tracking").map { node ->
                        TrackingEvent.fromNode(node)?.let { trackingEvent ->
                            add(trackingEvent)
                        }
                    }
                }

                val duration: String = nonLinearNode?.attributes?.getNamedItem("minSuggestedDuration")?.textContent ?: ""
                // When parseDuration gives null, the minimum duration falls back to 10; otherwise
                // its result is narrowed with toInt.
                val minSuggestedDuration: Int = ParseUtils.parseDuration(duration)?.toInt() ?: 10
                val width: String = nonLinearNode?.attributes?.getNamedItem("width")?.textContent ?: ""
                // Blank gives 0 and "320" gives 320; "320.5" or "100%" makes toInt throw, which is
                // caught and also gives 0.
                val widthVal: Int = if (width.isBlank()) {
                    0
                } else {
                    try {
                        width.toInt()
                    } catch (exception: Exception) {
                        0
                    }
                }
                val height: String = nonLinearNode?.attributes?.getNamedItem("height")?.textContent ?: ""
                // Same rule as width: blank or non-integer text gives 0.
                val heightVal: Int = if (height.isBlank()) {
                    0
                } else {
                    try {
                        height.toInt()
                    } catch (exception: Exception) {
                        0
                    }
                }
                val scalable: String = nonLinearNode?.attributes?.getNamedItem("scalable")?.textContent ?: ""
                // Gets "" when the attribute is missing.
                val scalVal: Boolean = ParseUtils.parseBoolean(scalable)
                val adParameters: String = nonLinearNode?.selectFirst("AdParameters")?.textContent ?: ""

                // Arguments are positional and match NonLinear's parameter order; the
                // click-throughs fill the videoClicks field.
                return NonLinear(
                    widthVal,
                    heightVal,
                    scalVal,
                    trackingEvents,
                    resources,
                    videoClicksThrough,
                    videoClicksTracking,
                    adParameters,
                    minSuggestedDuration
                )
            }

            // Neither Linear nor NonLinearAds was found under the node.
            return null
        }
    }

    /**
     * Carries no fields; parse returns it once the Linear element has been read.
     */
    class Linear : Creative()

    /**
     * Holds everything parse read from the first NonLinear and its NonLinearAds parent, with width
     * and height 0 when they are absent or unparsable.
     */
    class NonLinear(
        val width: Int, val height: Int, val scalable: Boolean,
        val trackingEvents: ArrayList<TrackingEvent>,
        val resources: ArrayList<Resource>,
        val videoClicks: ArrayList<VideoClick>,
        val videoClicksTracking: ArrayList<Uri>,
        val adParameters: String, val minSuggestedDuration: Int
    ) : Creative() {
        /**
         * Empty companion object that companion extension functions can attach to.
         */
        companion object
    }
}
