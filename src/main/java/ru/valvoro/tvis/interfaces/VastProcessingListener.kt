package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.ErrorTracking

/**
 * Hears how the processing of one overlay VAST goes: the parsed InLine ad, the start and end of
 * its playback, and the errors on the way.
 */
interface VastProcessingListener {
    /**
     * The InLine argument is nullable, so listeners must handle null.
     */
    fun onInLineReceived(ad: Ad.InLine?)
    fun startPlayingAd()
    fun endPlayingAd()
    fun gotErrorWhileUnwrap(error: ErrorTracking)
    fun onAdError(error: ErrorTracking)
    fun gotErrorWhilePlay(e: Exception)

    /** A tracking ping for the error could not be handled; nothing to do by default. */
    fun onTrackingError(error: ErrorTracking) {}
}
