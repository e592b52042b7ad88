/*
 * Sealed set of outcomes from preparing an ad: nothing, an error, a wrapper, an unwrap failure or
 * missing banner, end of processing, or an inline ad.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import ru.valvoro.models.Ad
import ru.valvoro.models.ErrorTracking
import tv.valvoro.ads.entries.AdData

sealed class AdPrepareResult {
    object Empty : AdPrepareResult()

    data class AdError(val adData: AdData, val exception: ErrorTracking) : AdPrepareResult()
    data class GotWrapperAd(val adData: AdData) : AdPrepareResult()
    data class ErrorWhileUnwrap(val adData: AdData, val exception: ErrorTracking) :
        AdPrepareResult()

    data class NoBannerWhileUnwrap(val adData: AdData) : AdPrepareResult()
    data class EndProcessingAd(val adData: AdData) : AdPrepareResult()

    /**
     * The inline ad defaults to null.
     */
    data class AdInline(val inLine: Ad.InLine? = null) : AdPrepareResult()
}
