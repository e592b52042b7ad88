package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.ErrorTracking

interface VastProcessingListener {
    /**
     * The InLine argument is nullable, so listeners must handle null.
     */
    fun onAdParsed(inLine: Ad.InLine?)
    fun onStarted()
    fun onFinished()
    fun onErrorSent(error: ErrorTracking)
    fun onTrackingError(error: ErrorTracking)
}
