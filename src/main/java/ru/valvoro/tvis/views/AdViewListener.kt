package ru.valvoro.tvis.views

import ru.valvoro.tvis.interfaces.AdView

/**
 * Hears one overlay ad view through its multicast: activity, visibility and the interactive and
 * playback events the VPAID creative reports. Every callback defaults to doing nothing.
 */
interface AdViewListener {
    fun onAdActive(view: AdView) {}
    fun onAdInactive(view: AdView) {}
    fun onAdVisible(view: AdView) {}
    fun onAdHidden(view: AdView) {}
    fun onAdUpdated(view: AdView) {}
    fun onAdError(view: AdView) {}
    fun onAdInteractiveShow(view: AdView) {}
    fun onAdInteractiveHide(view: AdView) {}
    fun onAdVideoComplete(view: AdView) {}
}
