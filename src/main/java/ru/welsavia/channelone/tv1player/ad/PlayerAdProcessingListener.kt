/*
 * Turns ad library processing events for one ad type into statistics requests and player
 * callbacks. Each tracking handler reads the manager's statistic tracker and skips tracking when
 * it is null. It maps the ad into tracking data with AdTrackingMapper, fills a container named
 * after the event, and sends it to the event-info URLs joined with the tracking-info URLs for that
 * event. Close, skip and click tracking run in the manager's IO coroutine; the other handlers send
 * on the calling thread. onComplete also switches the player into advert mode and drives the
 * heartbeat, while onPrepared, onComplete, onError and onGoTo call back through the manager's
 * callbacks.
 */
package ru.welsavia.channelone.tv1player.ad

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingFailedCounter
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingListener

internal class PlayerAdProcessingListener(
    private val manager: PlayerAdManagerImpl,
    private val adType: AdType
) : AdProcessingListener() {

    /**
     * Both onRequest and onRender report a loaded VAST. A null isNoBanner flag counts as false, so
     * only an explicit true marks the ad as having no banner.
     */
    override fun onRequest(ad: AdData) {
        Loggi.d("onRequest start ad: $ad, adType: $adType")

        val statisticTracker = manager.statisticTracker ?: return

        val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)

        statisticTracker.trackAdVastLoaded(adTrackingData, ad.isNoBanner == true)
    }

    override fun onRender(ad: AdData) {
        Loggi.d("PlayerAdManager+++", "onRender start ad: $ad, adType: $adType")

        val statisticTracker = manager.statisticTracker ?: return

        val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)

        statisticTracker.trackAdVastLoaded(adTrackingData, ad.isNoBanner == true)
    }

    /**
     * The close is tracked as an ad block skip built from the manager's current ad, not from a
     * passed ad. It is sent on the IO dispatcher so the caller is not held up.
     */
    override fun onClose() {
        Loggi.d("onClose start adType: $adType")

        manager.launch(Dispatchers.IO) {
            manager.statisticTracker?.trackAdBlockSkip(
                manager.mapCurrentAdToAdTrackingData(manager.currentAd, adType)
            )
        }
    }

    override fun onGoTo() {
        Loggi.d("onGoTo start adType: $adType")

        // Tracking runs in the background while onAdClicked below fires at once, so the click
        // callback never waits for the request.
        manager.launch(Dispatchers.IO) {
            val statisticTracker = manager.statisticTracker ?: return@launch
            val adTrackingData = manager.mapCurrentAdToAdTrackingData(
                manager.currentAd,
                adType
            )
            val statisticContainer =
                ValvoroStatisticTracker.createContainer("advert_click")
            statisticContainer.putAdTrackingData(adTrackingData)
            statisticContainer.loadTimeCounts(statisticTracker.timeCountsResolver)
            statisticContainer.putNumbers(
                adTrackingData.playAdCount,
                adTrackingData.requestAdCount
            )
            // Unlike the other containers here, the click event takes its pod flag from the
            // tracking data instead of a fixed false.
            statisticContainer.putIsAdPod(adTrackingData.isAdPod)
            adTrackingData.erid?.let {
                statisticContainer.putErid(it)
            }
            statisticTracker.sendTracking(
                statisticTracker.getEventsInfo().advertClickTrackingUrls +
                        statisticTracker.trackingInfo.events.advertClickTrackingUrls,
                statisticContainer
            )
        }

        manager.callbacks.onAdClicked()
    }

    /**
     * Tracked the same way as onClose; the overload that takes an AdData only logs.
     */
    override fun onSkip() {
        Loggi.d("PlayerAdManager+++", "onSkip start adType: $adType")

        manager.launch(Dispatchers.IO) {
            manager.statisticTracker?.trackAdBlockSkip(
                manager.mapCurrentAdToAdTrackingData(
                    manager.currentAd,
                    adType
                )
            )
        }
    }

    override fun onSkip(ad: AdData) {
        Loggi.d("PlayerAdManager+++", "onSkipped start ad: $ad, adType: $adType")
    }

    /**
     * Sends client_creative_end on the calling thread, then calls onAdPrepared; the callback still
     * fires when a null tracker skips the tracking.
     */
    override fun onPrepared(ad: AdData) {
        Loggi.d("onPrepared start ad: $ad, adType: $adType")

        val player = this@PlayerAdProcessingListener.manager.callbacks

        val statisticTracker = manager.statisticTracker
        if (statisticTracker != null) {
            val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)
            val statisticContainer =
                ValvoroStatisticTracker.createContainer("client_creative_end")
            statisticContainer.putAdTrackingData(adTrackingData)
            statisticContainer.loadTimeCounts(statisticTracker.timeCountsResolver)
            statisticContainer.putIsAdPod(false)
            statisticContainer.putNumbers(
                adTrackingData.playAdCount,
                adTrackingData.requestAdCount
            )
            adTrackingData.erid?.let {
                statisticContainer.putErid(it)
            }

            statisticTracker.sendTracking(
                statisticTracker.getEventsInfo().creativeEndTrackingUrls +
                        statisticTracker.trackingInfo.events.creativeEndTrackingUrls,
                statisticContainer
            )
        }

        player.onAdPrepared()
    }

    override fun onComplete(ad: AdData) {
        Loggi.d("onComplete start ad: $ad, adType: $adType")

        val player = this@PlayerAdProcessingListener.manager.callbacks

        val statisticTracker = manager.statisticTracker
        val preferencesHelper = manager.preferencesHelper

        if (statisticTracker != null) {
            val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)
            val statisticContainer =
                ValvoroStatisticTracker.createContainer("client_creative_start")
            statisticContainer.putAdTrackingData(adTrackingData)
            // The ad timer's parse time is stored as a string under the VAST-parse-to-play key, in
            // addition to the usual time counts.
            val adTimerElapsed = statisticTracker.adTimer.adParseTime
            statisticContainer.values[Mustache.CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC] =
                adTimerElapsed.toString()
            statisticContainer.loadTimeCounts(statisticTracker.timeCountsResolver)
            statisticContainer.putNumbers(
                adTrackingData.playAdCount,
                adTrackingData.requestAdCount
            )
            statisticContainer.putIsAdPod(false)
            adTrackingData.erid?.let {
                statisticContainer.putErid(it)
            }
            statisticTracker.sendTracking(
                statisticTracker.getEventsInfo().startCreativeTrackingUrls +
                        statisticTracker.trackingInfo.events.startCreativeTrackingUrls,
                statisticContainer
            )
        }

        // Only the two preroll types store a show time, in epoch milliseconds, each under its own
        // preference key; other types write nothing.
        when (adType) {
            AdType.PREROLL -> preferencesHelper.putLong(
                "last_preroll_showed_time",
                Calendar.getInstance().timeInMillis
            )
            AdType.CATCHUP_PREROLL -> preferencesHelper.putLong(
                "last_catchup_preroll_showed_time",
                Calendar.getInstance().timeInMillis
            )
            else -> Unit
        }

        with(player) {
            Loggi.i("ModernValvoroPlayer+++", "adType: $adType")

            val isPreroll = adType == AdType.PREROLL

            // A live player is switched to the ad in order: the container is shown, content
            // hidden, content end sent, then the advert content type set. A destroyed player has
            // the current ad released instead.
            if (!player.isDestroyed) {
                // Show ad container
                manager.adContainerViewGroup.visibility = View.VISIBLE

                // Hide video player
                player.hideContent(false)

                // End track event
                player.sendContentEndEvent()

                // Switch to advert content type
                val state = if (isPreroll) {
                    // Only PREROLL starts in PREPARING; every other type, CATCHUP_PREROLL
                    // included, enters advert mode as PAUSED.
                    VideoPlayer.State.PREPARING
                } else {
                    VideoPlayer.State.PAUSED
                }
                player.videoPlayer.setContentType(VideoPlayer.ContentType.ADVERT(state))
            } else {
                manager.releaseCurrentAd()
            }

            // Runs whether or not the player was destroyed, and each listed type ends with
            // onAdStarted.
            when (adType) {
                AdType.PREROLL -> {
                    // For both preroll types, the TNS heartbeat is started only when heartbeats
                    // are enabled during ads. The first-play-or-ad event is sent before
                    // onAdStarted.
                    if (player.playerDataSource.isEnableTnsHeartbeatDuringAds) {
                        player.heartbeatTracker?.startHeartbeatTns()
                    }
                    player.sendFirstPlayOrAdEvent()
                    this.onAdStarted()
                }

                AdType.CATCHUP_MIDROLL, AdType.CATCHUP_PAUSEROLL, AdType.PAUSEROLL, AdType.MIDROLL -> {
                    // For mid and pause rolls, the shared heartbeat is stopped unless the data
                    // source allows it during ads; nothing is started here.
                    if (!player.playerDataSource.isEnableTnsHeartbeatDuringAds) {
                        HeartbeatTracker.stopHeartbeatTns()
                    }
                    this.onAdStarted()
                }

                AdType.CATCHUP_PREROLL -> {
                    if (player.playerDataSource.isEnableTnsHeartbeatDuringAds) {
                        player.heartbeatTracker?.startHeartbeatTns()
                    }
                    player.sendFirstPlayOrAdEvent()
                    this.onAdStarted()
                }
            }
        }
    }

    /**
     * The error is tracked with data mapped from the failing ad, then the callbacks learn that the
     * ad of this type has finished.
     */
    override fun onError(ad: AdData, error: Throwable) {
        Loggi.d("PlayerAdManager+++", "onError start ad: $ad, adType: $adType, error:$error ")

        this@PlayerAdProcessingListener.manager.trackAdError(
            AdTrackingMapper.toTrackingData(ad, adType), error
        )

        manager.callbacks.onAdFinished(adType)
    }

    /**
     * Sends ad_creative_loaded on the calling thread; no player callback follows, and nothing
     * happens when the tracker is null.
     */
    override fun onLoaded(ad: AdData) {
        val statisticTracker = manager.statisticTracker
        if (statisticTracker != null) {
            val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)
            val statisticContainer =
                ValvoroStatisticTracker.createContainer("ad_creative_loaded")
            statisticContainer.putAdTrackingData(adTrackingData)
            statisticContainer.loadTimeCounts(statisticTracker.timeCountsResolver)
            statisticContainer.putNumbers(
                adTrackingData.playAdCount,
                adTrackingData.requestAdCount
            )
            statisticContainer.putIsAdPod(false)
            adTrackingData.erid?.let {
                statisticContainer.putErid(it)
            }
            statisticTracker.sendTracking(
                statisticTracker.getEventsInfo().adCreativeLoaded +
                        statisticTracker.trackingInfo.events.adCreativeLoaded,
                statisticContainer
            )
        }

    }

    override fun onFailure(ad: AdData, error: Throwable?) {
        val statisticTracker = manager.statisticTracker
        if (statisticTracker != null) {
            val adTrackingData = AdTrackingMapper.toTrackingData(ad, adType)
            // Locking on the tracker makes recording, reading and removing a key one step for
            // handlers that lock the same tracker. Two such failures therefore cannot both see the
            // count reach the limit.
            synchronized(statisticTracker) {
                AdTrackingFailedCounter.recordFailure(adTrackingData)
                val failedData = AdTrackingFailedCounter.failedTrackingData
                // With a frequency of 3, the first two failures for a key are only counted and the
                // third is reported. A frequency of 0 or below never reports, because the range
                // 1..errorCount cannot contain it.
                val currentFailedData =
                    failedData[AdTrackingFailedCounter.buildKey(adTrackingData)]
                // A missing entry counts as zero, which never meets a set limit of 1 or more.
                val errorCount = currentFailedData?.adTrackingFailedErrorCount ?: 0
                // Report when no limit is set or once the failure count has reached it
                if (statisticTracker.trackingInfo.adTrackingFailedSendingFrequency == null ||
                    statisticTracker.trackingInfo.adTrackingFailedSendingFrequency in 1..errorCount
                ) {
                    val statisticContainer =
                        ValvoroStatisticTracker.createContainer("ad_tracking_failed")
                    // The accumulated failure data is reported, not the current one
                    statisticContainer.putAdTrackingData(currentFailedData)
                    statisticContainer.loadTimeCounts(statisticTracker.timeCountsResolver)
                    statisticContainer.putNumbers(
                        adTrackingData.playAdCount,
                        adTrackingData.requestAdCount
                    )
                    // A null error leaves the title and details out of the report.
                    error?.let {
                        statisticContainer.putErrorTitle(it)
                        statisticContainer.putErrorDetails(it)
                    }
                    adTrackingData.erid?.let {
                        statisticContainer.putErid(it)
                    }
                    statisticTracker.sendTracking(
                        statisticTracker.getEventsInfo().adTrackingFailed +
                                statisticTracker.trackingInfo.events.adTrackingFailed,
                        statisticContainer
                    )
                    // Removing the key restarts that ad's count, so with a frequency of 3 the next
                    // report comes after three more failures.
                    failedData.remove(AdTrackingFailedCounter.buildKey(adTrackingData))
                }
            }
        }
    }


}
