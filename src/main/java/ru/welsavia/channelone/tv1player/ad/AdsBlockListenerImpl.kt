/*
 * Forwards ad SDK block callbacks for one ad type. Request events become tracking sent on the
 * manager's coroutine scope. Request failures go to the manager's error tracking. Preparation and
 * start events are passed on to the SDK sync object.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdsBlockListener

internal class AdsBlockListenerImpl(
    private val adManager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val sdkSync: VtvAdSdkSync,
) : AdsBlockListener() {

    override fun onRequest(adData: AdData) {
        // The tracking runs as a coroutine launched on the manager, so onRequest returns before
        // anything is sent.
        adManager.launch {
            // If the manager has no statistic tracker, the request event is dropped without
            // reporting.
            val tracker = adManager.statisticTracker ?: return@launch
            val trackingData = AdTrackingMapper.toTrackingData(
                ad = adData,
                adType = adType,
            )
            val container = ValvoroStatisticTracker.createContainer("ad_request_no_wrapper")
            container.putAdTrackingData(trackingData)
            container.loadTimeCounts(tracker.timeCountsResolver)
            // This request is always reported as not belonging to an ad pod.
            container.putIsAdPod(false)
            // The request URLs from the events info and from the tracking info are joined into one
            // list and sent with the same container.
            tracker.sendTracking(
                tracker.getEventsInfo().adRequestNoWrapperTrackingUrls +
                    tracker.trackingInfo.events.adRequestNoWrapperTrackingUrls,
                container
            )
        }
    }

    override fun onRequestError(vastUrl: String, error: Throwable) {
        // here we only get the url of failed request, so construct minimal tracking data
        val trackingData = AdTrackingData(
            adType,
            vastUrl,
        )
        adManager.trackAdError(trackingData, error)
    }

    override fun onPrepared(adShouldPlay: Boolean) {
        sdkSync.onPrepared(adShouldPlay)
    }

    override fun onStart() {
        sdkSync.onPlayed()
    }
}
