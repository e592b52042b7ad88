package ru.valvoro.tvis.settings

import android.content.Context
import android.view.ViewGroup
import ru.valvoro.tvis.interfaces.VastProcessingListener

/**
 * Settings of one TVIS overlay ad: where it is drawn, how clicks open, who hears about the VAST
 * processing and the overlay geometry, and the user agent for ad requests. dialogHandler shows the
 * skip confirmation and answers through its callback; the ad viewer installs a default one.
 */
class ComplexSettings(
    val viewProvider: () -> ViewGroup,
    val contextProvider: () -> Context?,
    val showUrlHandler: (String) -> Unit,
    val vastListener: VastProcessingListener?,
    val overlayTrackingListener: VastViewOverlayTrackingListener?,
    val userAgent: String,
) : VastSettings {
    var dialogHandler: (((Boolean) -> Unit) -> Unit)? = null
}
