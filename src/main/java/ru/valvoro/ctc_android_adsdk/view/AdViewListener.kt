/*
 * Callbacks for ad-view lifecycle events, each passing the AdView concerned; onAdFailed carries no
 * error details.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.interfaces.AdView

interface AdViewListener {
    fun onAdLoaded(adView: AdView)
    fun onAdShown(adView: AdView)
    fun onAdClicked(adView: AdView)
    fun onAdClosed(adView: AdView)
    fun onAdCompleted(adView: AdView)
    fun onAdFailed(adView: AdView)
}
