package ru.valvoro.tvis.views

import ru.valvoro.tvis.interfaces.AdView

interface AdViewListener {
    fun onAdShown(adView: AdView)
    fun onAdHidden(adView: AdView)
    fun onAdClicked(adView: AdView)
    fun onAdFailed(adView: AdView)
    fun onAdClosed(adView: AdView)
}
