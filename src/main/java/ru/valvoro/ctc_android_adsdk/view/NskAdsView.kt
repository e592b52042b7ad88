/*
 * Wraps the NSK ad SDK in a RelativeLayout and adapts it to the AdView interface. applySettings
 * must run first: it takes the SDK instance and settings from the data wrapper, registers an
 * extended listener and a monitoring listener, adds the SDK's view as a child, posts an ad request
 * event and starts loading the configuration. Extended-listener callbacks flip readyFlow, which
 * play waits on before calling the show method that matches the ad type. Monitoring callbacks turn
 * creative lifecycle steps into processing events built from MonitoringParams plus AdCounter
 * values, while stateFlow follows the SDK's playing flag. release tears the SDK down and clears
 * the reference.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.interfaces.NskAdsExtendedListener
import nsk.ads.sdk.interfaces.NskMonitoringListener
import nsk.ads.sdk.library.configurator.data.MonitoringError
import nsk.ads.sdk.library.configurator.data.MonitoringParams
import nsk.ads.sdk.library.configurator.enums.AdType
import nsk.ads.sdk.library.configurator.enums.TrackerEnum
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider
import ru.valvoro.ctc_android_adsdk.nsk.AdType as SettingsAdType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.HttpException

/**
 * The view is its own coroutine scope on the main dispatcher with a SupervisorJob, so one failing
 * launched coroutine does not cancel the others.
 */
class NskAdsView(context: Context) : RelativeLayout(context), AdView, CoroutineScope {
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    /**
     * Null before applySettings and after release; every use goes through a safe call, so SDK
     * calls become no-ops in those periods.
     */
    private var nskAds: NskAds? = null
    /**
     * Set by onAdCreativeStart; until the first creative starts it stays null and the string
     * getters below return empty strings.
     */
    private var monitoringParams: MonitoringParams? = null
    /**
     * Read by play only after readyFlow turns true, and only listeners registered in applySettings
     * set readyFlow, so it is assigned before play reads it.
     */
    private lateinit var nskAdSettings: NskSettings
    /**
     * Result of preloadPauseAds for PAUSEROLL; play shows pause ads only when this is true.
     */
    private var pauseAdsPreloaded: Boolean = false

    /**
     * Marks that this view paused the SDK, so onResume is sent only after a matching onPause and
     * not on the first show.
     */
    private var pausedByWindow = false

    private val stateFlow =
        MutableStateFlow<AdViewState>(AdViewState.Playing)
    /**
     * Turns true on adBlockFailure, onConfigurationError, onFirstMediaReady or PREROLL
     * configuration done, and is never reset, so the view becomes ready once.
     */
    private val readyFlow = MutableStateFlow(false)

    override val state: StateFlow<AdViewState> = stateFlow.asStateFlow()

    init {
        // Inflates the layout with attachToRoot true, so its content becomes children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.nsk_video_layout, this, true)
        isFocusable = false
    }

    /**
     * With null params, as for the request and configuration-error events, every creative field is
     * null; the counts are whatever AdCounter holds at the moment of the call.
     */
    private fun buildAdData(monitoringParams: MonitoringParams?): AdData {
        val bannerId = monitoringParams?.adCreativeBannerId
        return AdData(
            vastUrl = monitoringParams?.vastUrl,
            contentUrl = monitoringParams?.creativeSrcUrl,
            contentType = monitoringParams?.creativeSrcType,
            bannerId = bannerId,
            isAdPod = null,
            requestAdCount = AdCounter.totalCount.get(),
            playAdCount = AdCounter.pendingCount.get()
        )
    }

    override suspend fun onAdCompleted() {}

    override suspend fun pauseAd(): String {
        return monitoringParams?.vastUrl.orEmpty()
    }

    override suspend fun prepareAdUrl(): String {
        return monitoringParams?.creativeSrcType.orEmpty()
    }

    override suspend fun requestAd(): String {
        return monitoringParams?.creativeSrcUrl.orEmpty()
    }

    override suspend fun resumeAd(): String {
        return monitoringParams?.adCreativeBannerId.orEmpty()
    }

    override suspend fun getAdId(): String {
        return ""
    }

    /**
     * The index is not used beyond the restart, and duration is only logged; the actual choice of
     * show method comes from nskAdSettings.adType.
     */
    override suspend fun play(duration: Long, index: Int) {
        // Wait until the SDK reports readiness, then start over
        if (!readyFlow.value) {
            // Returns at once if readiness arrived meanwhile, otherwise suspends until a listener
            // sets it; it is cancelled along with the caller.
            readyFlow.first { it }
            play(duration, 0)
            return
        }

        Log.i("NSK", "Duration on play: $duration")
        // SDK calls are made on the main dispatcher; exceptions they throw are printed and
        // swallowed, so the caller sees a normal return.
        withContext<Unit>(Dispatchers.Main) {
            try {
                when (nskAdSettings.adType) {
                    SettingsAdType.PREROLL -> nskAds?.loadAndShowPrerolls()
                    SettingsAdType.MIDROLL -> nskAds?.instantShowMidroll()
                    // If pause ads failed to preload, nothing is shown and play simply returns.
                    SettingsAdType.PAUSEROLL -> if (pauseAdsPreloaded) nskAds?.showPauseAds()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun onAdError(): Exception? {
        return null
    }

    override suspend fun skipAd(): Int {
        return -1
    }

    override suspend fun onAdStarted(): List<View> {
        // The caller receives this view itself as the only ad view.
        return listOf(this)
    }

    override suspend fun startPlayback() {
        release()
    }

    override suspend fun getPosition(): Int {
        return -1
    }

    override suspend fun seekAd(positionMs: Long, totalDurationMs: Int) = play(positionMs, totalDurationMs)

    override suspend fun applySettings(data: Any?, adSettings: AdSettings) {
        // Throws ClassCastException if data is not a DataWrapper; the cast of adSettings below
        // likewise fails fast and smart-casts it so slotLength can be read in the listener.
        val dataWrapper = data as NskContentProvider.DataWrapper
        adSettings as ComplexSettings
        nskAdSettings = dataWrapper.nskSettings
        nskAds = dataWrapper.initializedNskAds

        // Listeners are set before addView and loadConfiguration so no configuration callback is
        // missed.
        nskAds?.setNskAdsExtendedListener(object : NskAdsExtendedListener {
            override fun adBlockFailure(adType: AdType?) {
                Log.i("NSK", "adBlockFailure: $adType")
                // Failure also counts as ready so a suspended play resumes instead of waiting
                // forever.
                readyFlow.value = true
            }

            override fun adListEnded(adType: AdType?) {
                Log.i("NSK", "adListEnded: $adType")
            }

            override fun addLog(message: String?) {
                Log.i("NSK", "addLog: $message")
            }

            override fun onAdsPlaying(isPlaying: Boolean, adType: AdType?) {
                stateFlow.value =
                    if (isPlaying) AdViewState.Playing else AdViewState.Stopped
            }

            override fun onConfigurationDone() {
                Log.i("NSK", "onConfigurationDone")

                // Switches to the main dispatcher before touching the SDK, since the thread this
                // callback arrives on is not assumed.
                launch(Dispatchers.Main) {
                    when (nskAdSettings.adType) {
                        SettingsAdType.PREROLL -> readyFlow.value = true
                        SettingsAdType.MIDROLL -> {
                            // The slot duration is scaled by 1000 before preload, e.g. 30 becomes
                            // 30000; a missing slotLength gives 0. MIDROLL readiness is left to
                            // onFirstMediaReady or adBlockFailure.
                            val duration = adSettings.slotLength?.getDuration() ?: 0L
                            Log.i("NSK", "Duration on prepare: ${duration * 1000}")
                            nskAds?.forceStartPreload(duration * 1000, nskAdSettings.upid ?: 0, 0)
                        }

                        SettingsAdType.PAUSEROLL -> {
                            // Signals a pause to the SDK, then preloads; readiness again comes
                            // from the other callbacks.
                            nskAds?.onPauseButtonClicked(true)
                            pauseAdsPreloaded = nskAds?.preloadPauseAds() ?: false
                        }
                    }
                }
            }

            override fun onConfigurationError(message: String) {
                // Both error events carry empty ad data because no creative exists yet.
                adSettings.processingEventBus?.post(AdProcessingEvent.GotErrorWhileUnwrap(
                    buildAdData(null), Exception(message)
                ))
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.AdError(
                        buildAdData(null), Exception(message)
                    )
                )
                Log.i("NSK", "onConfigurationError: $message")
                // Marking ready lets a pending play proceed, and Stopped tells state observers
                // nothing is playing.
                readyFlow.value = true
                stateFlow.value = AdViewState.Stopped
            }

            override fun onEvent(trackerEnum: TrackerEnum?, message: String?) {}
            override fun onFirstMediaReady() {
                readyFlow.value = true
            }

            override fun onMidrollBlockPlaying(isPlaying: Boolean) {}
            override fun onPauseRollBlockPlaying(isPlaying: Boolean) {}
            override fun onPreRollBlockPlaying(isPlaying: Boolean) {}
            override fun setPlayerViewVisibility(visibility: Int) {}
            override fun setVolume(volumePercent: Float) {}
        })
        nskAds?.setNskMonitoringListener(object : NskMonitoringListener {
            override fun onAdCreative1q(monitoringParams: MonitoringParams?) {}
            override fun onAdCreative2q(monitoringParams: MonitoringParams?) {}
            override fun onAdCreative3q(monitoringParams: MonitoringParams?) {}
            override fun onAdCreativeClick(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(AdProcessingEvent.GoTo)
            }

            override fun onAdCreativeEnd(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.EndPlayingAd(
                        buildAdData(monitoringParams)
                    )
                )
            }

            override fun onAdCreativeLoaded(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.CreativeLoaded(
                        buildAdData(monitoringParams)
                    )
                )
            }

            override fun onAdCreativeSkip(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(AdProcessingEvent.Skip)
            }

            override fun onAdCreativeStart(monitoringParams: MonitoringParams?) {
                // Stores the params so the string getters reflect the current creative, and
                // increments before building data so playAdCount includes this creative.
                this@NskAdsView.monitoringParams = monitoringParams
                AdCounter.pendingCount.incrementAndGet()
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.StartPlayingAd(
                        buildAdData(monitoringParams)
                    )
                )
            }

            override fun onAdCreativeVastLoaded(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.EndProcessingAd(
                        buildAdData(monitoringParams)
                    )
                )
            }

            // When error is null the posted exceptions have a null message.
            override fun onAdError(monitoringParams: MonitoringParams?, error: MonitoringError?) {
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.GotErrorWhileUnwrap(
                        buildAdData(monitoringParams), Exception(error?.toString())
                    )
                )
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.AdError(
                        buildAdData(monitoringParams), Exception(error?.toString())
                    )
                )
            }

            override fun onAdRequestNoWrapper(monitoringParams: MonitoringParams?) {
                adSettings.processingEventBus?.post(
                    AdProcessingEvent.GotWrapperAd(
                        buildAdData(monitoringParams)
                    )
                )
            }

            override fun onAdTrackingFailed(
                monitoringParams: MonitoringParams?, url: String?, httpStatusCode: Int
            ) {
                val data = buildAdData(monitoringParams)
                // Fields that buildAdData does not set keep AdData's defaults in the copy; only
                // the tracking URL and HTTP status are new, with fresh counter reads.
                val trackingFailedData = AdData(
                    id = data.id,
                    vastUrl = data.vastUrl,
                    vastSessionId = data.vastSessionId,
                    contentUrl = data.contentUrl,
                    contentType = data.contentType,
                    bannerId = data.bannerId,
                    adTrackingUrl = url,
                    adTrackingFailedHttpStatus = httpStatusCode,
                    isNoBanner = data.isNoBanner,
                    erid = data.erid,
                    isAdPod = data.isAdPod,
                    requestAdCount = AdCounter.totalCount.get(),
                    playAdCount = AdCounter.pendingCount.get()
                )

                adSettings.processingEventBus?.post(
                    AdProcessingEvent.TrackingFailed(
                        trackingFailedData, HttpException(httpStatusCode, "NSK failed with url:$url")
                    )
                )
            }
        })

        // Adds the SDK-created view as a child so the ad renders inside this layout.
        addView(nskAds?.initializationsAdsLogic(context))

        // Counting and the request event run on IO without being awaited, so they may complete
        // after configuration loading has begun; failures are only printed.
        launch(Dispatchers.IO) {
            try {
                AdCounter.totalCount.incrementAndGet()
                adSettings.adsBlockEventBus?.post(
                    AdsBlockEvent.AdRequest(buildAdData(null))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The outcome arrives through onConfigurationDone or onConfigurationError.
        nskAds?.loadConfiguration(nskAdSettings.streamId)
    }

    override fun release() {
        // Children are removed and the reference cleared so later window changes and
        // listener-driven calls do nothing.
        removeAllViews()
        Log.i("NSK", "unregisterSdk")

        nskAds?.forceRelease()
        nskAds = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Any visibility other than VISIBLE pauses the SDK; resuming happens only if this view did
        // the pausing.
        if (visibility == VISIBLE) {
            if (pausedByWindow) {
                nskAds?.onResume()
                Log.i("NSK", "onResume")
                pausedByWindow = false
            }
        } else {
            pausedByWindow = true
            nskAds?.onPause()
            Log.i("NSK", "onPause")
        }
    }
}
