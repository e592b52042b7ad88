/*
 * Immutable holder for a VPAID ad's size, scaling flag, parameters, extensions, click and
 * impression strings, tracking events and view mode.
 */
package valvovia

import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.VPaidParameters
import ru.valvoro.models.VPaidViewMode
import java.util.ArrayList

data class VPaidModel(
    val width: Int,
    val height: Int,
    val scalable: Boolean,
    val params: String,
    val parameters: List<VPaidParameters>,
    val extensions: ArrayList<Extension>,
    val videoClicks: List<String>,
    val videoClicksTracking: List<String?>,
    val impressions: ArrayList<String>,
    val trackingEvents: ArrayList<TrackingEvent>,
    val minSuggestedDuration: Int,
    val bitrate: Long = -1L,
    val vpaidViewMode: VPaidViewMode,
)
