/*
 * Starts a coroutine on the viewer that loads an ad, builds its view, then records the slot
 * duration and the ad metadata. It writes contentProvider, then adView, then adMeta on the shared
 * viewer, and each later step reads what the earlier one stored. View lookup and settings run on
 * the main dispatcher.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.NoBannerMeta

class PrepareAdLauncher(private val viewer: AdViewer): () -> Job {

    override fun invoke(): Job = viewer.launch {
        viewer.contentProvider = viewer.loadAd(viewer.url, viewer.adSettings)
        val content = viewer.contentProvider?.awaitContent()?.await()
        withContext(Dispatchers.Main) {
            viewer.adView = viewer.contentProvider?.getView() as AdView?
            viewer.adView?.let { adView ->
                val settings = viewer.adSettings
                adView.applySettings(content, settings)
            }
        }
        var durationMS = 0
        // skipAd gives each creative's length in milliseconds.
        viewer.adView?.getAdViews()?.forEach {
            // A result that is not an Int adds 0.
            durationMS += it?.skipAd() as? Int ?: 0
        }
        // Integer division truncates, so 2500 ms sets 2.
        viewer.adSettings.slotLength?.setDuration(durationMS / 1000L)
        viewer.adMeta = viewer.contentProvider?.awaitAdMeta()?.await() ?: NoBannerMeta
    }

}
