/*
 * Wraps a Yandex inroll ad break in an AdView built on a FrameLayout. applySettings takes the next
 * Inroll from the wrapper's queue and attaches playback and ad-break listeners that forward events
 * to the buses in VastSettings. It then builds a SampleInstreamAdPlayer on the inflated PlayerView
 * and calls prepare. play suspends on adReadyFlow until the break is prepared, has failed or has
 * no Inroll, then plays into the InstreamAdView. adViewStateFlow, exposed as state, moves to
 * Stopped on completion, error, stopAd or a missing Inroll.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.media3.ui.PlayerView

import com.yandex.mobile.ads.instream.InstreamAdBreakEventListener
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener
import com.yandex.mobile.ads.video.playback.model.VideoAd

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.ctc_android_adsdk.yandex.SampleInstreamAdPlayer
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.utils.AdCounter

class YandexInstreamView(context: Context) : FrameLayout(context, null, 0), AdView, CoroutineScope  {

    var vastSettings: VastSettings? = null
    var inroll: Inroll? = null
    var adPlayer: SampleInstreamAdPlayer? = null

    /**
     * Starts at Playing, so readers of state see Playing before any ad has loaded.
     */
    val adViewStateFlow = MutableStateFlow<AdViewState>(AdViewState.Playing)
    /**
     * Gate for play. Within this class it is only set to true: on break prepared, on ad error, or
     * when no Inroll is available. A failed load therefore still releases a waiting play.
     */
    val adReadyFlow = MutableStateFlow(false)

    /**
     * The getter reads scopeContext only at call time, so it works even though job and
     * scopeContext are declared below. Main plus a SupervisorJob means one failing launched child
     * does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    private val job = SupervisorJob()
    private val scopeContext = Dispatchers.Main + job


    init{
        // Attaching to this view makes the layout's children findable later by exo_player_view and
        // instream_ad_view.
        LayoutInflater.from(context).inflate(R.layout.view_yandex_instream, this, true)
        isFocusable = false
    }

    /**
     * The getter defers reading stateFlow, which is initialised further down the class.
     */
    override val state: StateFlow<AdViewState>
        get() = stateFlow

    override suspend fun prepareAdUrl(): String {
        return ""
    }

    override suspend fun resumeAd(): String {
        return ""
    }

    override suspend fun requestAd(): String {
        return ""
    }

    /**
     * Releases every ExoPlayer held by the ad player and clears currentAd, so getAdDuration
     * returns 0 afterwards; inroll and adPlayer stay referenced.
     */
    override fun release() {
        adPlayer?.let {
            it.players.values.forEach { player ->
                player.exoPlayer.release()
            }
            it.currentAd = null
        }
    }

    override suspend fun getAdId(): String {
        return ""
    }

    override suspend fun stopAd() {
        inroll?.pause()
        // The state change runs in a coroutine launched on Main, so it may land after stopAd has
        // returned.
        launch {
            adViewStateFlow.value = AdViewState.Stopped
        }
    }

    override suspend fun applySettings(wrapper: Any?, settings: AdSettings) {
        // Throws ClassCastException if settings is not a VastSettings.
        this.vastSettings = settings as VastSettings
        //prepare inroll
        inroll = (wrapper as YandexInstreamContentProvider.DataWrapper?)?.data?.poll()
        // An empty or null queue sets ready and Stopped together, so a waiting play wakes and
        // takes the Stopped branch instead of suspending.
        val inroll = inroll ?: return run {
            adReadyFlow.value = true
            adViewStateFlow.value = AdViewState.Stopped
        }
        inroll.setVideoAdPlaybackListener(object : VideoAdPlaybackListener {
            override fun onAdPrepared(currentAd: VideoAd) {
                // Both events carry counter-only AdData, because createAdData gets null here.
                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.EndProcessingAd(
                        createAdData(
                            null
                        )
                    ))
                vastSettings?.processingEventBus?.post(AdProcessingEvent.CreativeLoaded(
                    createAdData(
                        null
                    )
                ))
            }

            // Reports the failure both as an unwrap error and as an ad error, then releases the
            // play gate and stops.
            override fun onAdError(currentAd: VideoAd) {

                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.GotErrorWhileUnwrap(
                        createAdData(
                            null
                        ), Exception("onAdError")
                    )
                )
                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.AdError(
                        createAdData(
                            null
                        ), Exception("onAdError")
                    )
                )
                adReadyFlow.value = true
                adViewStateFlow.value = AdViewState.Stopped

            }

            override fun onAdPaused(currentAd: VideoAd) {

            }

            override fun onAdSkipped(currentAd: VideoAd) {
                // Skip and GoTo carry no AdData.
                vastSettings?.processingEventBus?.post(AdProcessingEvent.Skip)
            }

            override fun onAdCompleted(currentAd: VideoAd) {
                vastSettings?.processingEventBus?.post(AdProcessingEvent.EndPlayingAd(createAdData(currentAd) ))

            }

            override fun onAdClicked(currentAd: VideoAd) {
                vastSettings?.processingEventBus?.post(AdProcessingEvent.GoTo)
            }

            override fun onImpression(currentAd: VideoAd) = Unit

            override fun onAdStarted(currentAd: VideoAd) {

                vastSettings?.viewEventBus?.post(AdViewEvent.AdStart(this@YandexInstreamView))
                // pendingCount is incremented before StartPlayingAd is built, so that event's
                // playAdCount already includes this ad.
                AdCounter.pendingCount.incrementAndGet()
                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.StartPlayingAd(
                        createAdData(
                            currentAd
                        )
                    )
                )
            }

            override fun onAdStopped(currentAd: VideoAd) {

            }

            override fun onAdResumed(currentAd: VideoAd) {

            }

            override fun onVolumeChanged(currentAd: VideoAd, volume: Float) {

            }

        })
        this.inroll?.setListener(object : InstreamAdBreakEventListener {
            override fun onInstreamAdBreakPrepared() {
                // Posting runs on Main through this view's scope, not on the SDK callback thread.
                launch {
                    settings.adsBlockEventBus?.post(
                        AdsBlockEvent.AdPrepared(
                            adPlayer?.players?.size?.let {
                                // True only when the ad player holds at least one player. A size
                                // of 0 or a null adPlayer gives false.
                                it > 0
                            } ?: false
                        )
                    )
                    adReadyFlow.value = true
                }


            }

            override fun onInstreamAdBreakStarted() {
                launch {
                    settings.adsBlockEventBus?.post(AdsBlockEvent.AdsBlockStarted)
                }
            }

            override fun onInstreamAdBreakCompleted() {
                launch {
                    settings.adsBlockEventBus?.post(AdsBlockEvent.AdsBlockCompleted)
                    adViewStateFlow.value = AdViewState.Stopped
                }

            }

            override fun onInstreamAdBreakError(message: String) {
                // The processing events are posted directly on the callback thread; the block
                // event and the state change are launched on Main.
                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.GotErrorWhileUnwrap(
                        createAdData(
                            null
                        ), Exception(message)
                    )
                )
                vastSettings?.processingEventBus?.post(
                    AdProcessingEvent.AdError(
                        createAdData(
                            null
                        ), Exception(message)
                    )
                )
                launch {
                    settings.adsBlockEventBus?.post(AdsBlockEvent.AdRequestError("", Exception(message)))

                    adViewStateFlow.value = AdViewState.Stopped
                }
            }

        })
        // Throws if the inflated layout has no view with this id.
        val playerView = findViewById<PlayerView>(R.id.exo_player_view)!!
        val adPlayer =
            SampleInstreamAdPlayer(playerView)
        this.adPlayer = adPlayer
        // The counter increment and the AdRequest post run on IO. Any exception is printed and
        // swallowed, so prepare below still runs.
        withContext(Dispatchers.IO) {
            try {
                AdCounter.totalCount.incrementAndGet()

                settings.adsBlockEventBus?.post(AdsBlockEvent.AdRequest(createAdData(null)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Called after both listeners are set, so prepared and error callbacks from the Inroll
        // reach them.
        this.inroll?.prepare(adPlayer)


    }


    override suspend fun getPosition(): Int {
        return 0
    }

    override suspend fun onAdStarted(): List<View> {
        return listOf(this)
    }

    override suspend fun onAdCompleted() {

    }

    override suspend fun onAdError(): Flow<AdViewEvent.AdError>? {
        return null
    }

    override suspend fun pauseAd(): String {
        return ""
    }

    /**
     * Returns the current ad's duration in whole units rather than skipping anything.
     */
    override suspend fun skipAd() = getAdDuration()

    /**
     * Forwards to play, which ignores both arguments.
     */
    override suspend fun seekAd(positionMs: Long, totalDurationMs: Int) = play(positionMs, totalDurationMs)

    /**
     * Only releases the ad players.
     */
    override suspend fun startPlayback() {
        release()
    }

    private val stateFlow = adViewStateFlow.asStateFlow()
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is reported to the view event bus before default handling, whatever that
        // handling returns.
        vastSettings?.viewEventBus?.post(AdViewEvent.KeyPressed(keyCode,event))
        return super.onKeyDown(keyCode, event)
    }

    override suspend fun getAdDuration(): Int {
        // Read on Main. It is 0 when there is no ad player or no current ad.
        val duration =    withContext(Dispatchers.Main) {
            adPlayer?.let { adPlayer ->
                adPlayer.currentAd?.let {
                    adPlayer.getAdDuration(it).toInt()
                }
            } ?: 0
        }

        return duration
    }

    override suspend fun play(seek: Long, contentPercent: Int) {
        // Neither seek nor contentPercent affects playback.
        if (adReadyFlow.value) {
            adViewStateFlow.value = AdViewState.Playing
            // With an Inroll, the state goes Playing and the break plays into the InstreamAdView.
            // Without one, the state goes from Playing straight to Stopped.
            inroll?.let { inroll ->
                val instreamAdView = findViewById<InstreamAdView>(R.id.instream_ad_view)!!
                inroll.play(instreamAdView)
            } ?: run {
                adViewStateFlow.value = AdViewState.Stopped
            }

        } else {
            // wait until the ad break is ready, then try again
            adReadyFlow.first {
                it
            }

            play(seek, 0)
        }

    }

    companion object {
        /**
         * A null ad yields only the two counters. Otherwise the fields come from the VideoAd.
         * adsCount 0 gives isNoBanner true and isAdPod false. adsCount 1 gives both false.
         * adsCount 3 gives isAdPod true.
         */
        fun createAdData(ad: VideoAd?): AdData {
          return  if(ad == null) {
                AdData(
                    requestAdCount = AdCounter.totalCount.get(),
                    playAdCount = AdCounter.pendingCount.get()
                )
            } else {
                AdData(
                    id = ad.adInfo.adId,
                    bannerId = ad.adInfo.bannerId,
                    contentUrl = ad.mediaFile.url,
                    contentType = ad.mediaFile.mediaType,
                    isNoBanner = ad.adPodInfo.adsCount == 0,
                    isAdPod = ad.adPodInfo.adsCount > 1,
                    erid = ad.adInfo.advertiserInfo,
                    playAdCount = AdCounter.pendingCount.get(),
                    requestAdCount = AdCounter.totalCount.get()
                )

            }
        }
    }

}
