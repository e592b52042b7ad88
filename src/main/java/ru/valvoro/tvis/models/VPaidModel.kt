/*
 * Holds the parsed settings of a VPAID creative: size, scaling, parameters, click and tracking
 * lists, impressions, minimum duration and view mode. hashCode and toString are written by hand so
 * that both include a bitrate fixed at -1. equals is still generated from the constructor
 * properties, and the fixed term adds the same amount to every hash, so equal objects hash alike.
 */
package ru.valvoro.tvis.models

import android.net.Uri

data class VPaidModel(
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val params: String,
    val parameters: java.util.ArrayList<String>,
    val extensions: java.util.ArrayList<String>,
    val videoClicks: List<VideoClick>,
    val videoClicksTracking: List<Uri>,
    val impressions: java.util.ArrayList<String>,
    val trackingEvents: List<TrackingEvent>,
    val minSuggestedDuration: Int,
    val vpaidViewMode: ViewMode,
) {
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        // A Boolean adds 1 or 0 here instead of Boolean.hashCode's 1231 or 1237.
        result = 31 * result + (if (scalable) 1 else 0)
        result = 31 * result + params.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + extensions.hashCode()
        result = 31 * result + videoClicks.hashCode()
        result = 31 * result + videoClicksTracking.hashCode()
        result = 31 * result + impressions.hashCode()
        result = 31 * result + trackingEvents.hashCode()
        result = 31 * result + minSuggestedDuration.hashCode()
        // bitrate is always -1
        result = 31 * result + (-1L).hashCode()
        result = 31 * result + vpaidViewMode.hashCode()
        return result
    }

    override fun toString(): String =
        "VPaidModel(width=$width, height=$height, scalable=$scalable, params=$params, parameters=$parameters" +
            ", extensions=$extensions, videoClicks=$videoClicks, videoClicksTracking=$videoClicksTracking" +
            ", impressions=$impressions, trackingEvents=$trackingEvents" +
            ", minSuggestedDuration=$minSuggestedDuration, bitrate=-1, vpaidViewMode=$vpaidViewMode)"

    data class Params(val url: String, val fileType: FileType)

    /**
     * getValue returns the lower-case string form, for example "fullscreen" for FULLSCREEN.
     */
    enum class ViewMode(private val value: String) {
        NORMAL("normal"),
        THUMBNAIL("thumbnail"),
        FULLSCREEN("fullscreen"),
        ;

        fun getValue(): String = value
    }
}
