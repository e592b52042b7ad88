/*
 * Holds and plays a VAST ad inside a FrameLayout. prepare casts the data to VAST, builds an
 * AdPrepareUseCase, relays its preparation results to the settings' event buses and starts
 * preparation. play takes a prepared creative view by index, makes it the only child, posts a
 * start event and copies the child's state flow into its own until the child stops. Most AdView
 * queries go to the playing child or, before play, to the first prepared creative. prepare must
 * run first, because adPrepareUseCase is lateinit and any member reading it throws until then.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareResult
import ru.valvoro.ctc_android_adsdk.useCases.AdPrepareUseCase
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Creative
import ru.valvoro.models.Extension
import ru.valvoro.models.FileType
import ru.valvoro.models.VAST
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.utils.AdCounter

/**
 * The holder is its own CoroutineScope on the main dispatcher with a supervisor job, so one
 * failing child coroutine does not cancel the others.
 */
class VASTHolderView(context: Context) : FrameLayout(context, null, 0), AdView, CoroutineScope {
    private lateinit var vast: VAST
    private var settings: VastSettings? = null
    private val supervisorJob = SupervisorJob()
    /**
     * The getter builds a new context on each read, but always with the same supervisorJob, so
     * every launch here has the same parent.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + supervisorJob
    /**
     * Built from that same context, so playJob is also a child of supervisorJob.
     */
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Starts as Playing before anything has played; play and the copied child states overwrite it
     * later.
     */
    private val mutableStateFlow = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override var state: StateFlow<AdViewState> = mutableStateFlow.asStateFlow()
    /**
     * Lazy, so the async starts only on first access and then waits for the use case's inline ads.
     * Each ad maps to VastAdMeta only when its first creative, read as Linear, has a supported
     * media file whose type is enabled in settings; every other case maps to NoBannerMeta.
     */
    private val vastMetas: Deferred<List<AdMeta>> by lazy {
        async {
            adPrepareUseCase.vastAds.await().map { inlineAd ->
                if (inlineAd != null) {
                    val linear = inlineAd.creatives.firstOrNull() as Creative.Linear?
                    if (linear != null) {
                        // A creative counts only if one of its media files has a supported, enabled type
                        val mediaFile = linear.mediaFiles.firstOrNull { it.fileType != FileType.NOT_SUPPORTED && settings?.fileTypes?.contains(it.fileType) == true }
                        // While settings is null the contains check is never true, so every ad
                        // becomes NoBannerMeta.
                        if (mediaFile != null) {
                            val exclusive = inlineAd.extensions.filterIsInstance<Extension.Exclusive>().firstOrNull()
                            VastAdMeta()
                        } else {
                            NoBannerMeta
                        }
                    } else {
                        NoBannerMeta
                    }
                } else {
                    NoBannerMeta
                }
            }
        }
    }
    /**
     * Keeps list order: for [NoBannerMeta, VastAdMeta A, VastAdMeta B] the result is A; an empty
     * list or one holding only NoBannerMeta gives NoBannerMeta.
     */
    private val metaPromise: Deferred<AdMeta> by lazy {
        async {
            vastMetas.await().firstOrNull { it !is NoBannerMeta } ?: NoBannerMeta
        }
    }

    /**
     * Suspends until both lazy deferreds finish, and first access starts them.
     */
    suspend fun getAdMeta(): AdMeta = metaPromise.await()

    init {
        // Fills the parent in both directions, so the attached creative view gets the whole area.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Set only by prepare.
     */
    lateinit var adPrepareUseCase: AdPrepareUseCase
    /**
     * Set by play; null until then, so the getters fall back to the first prepared creative.
     */
    private var currentAdView: AdView? = null
    /**
     * Collects the current child's state; play joins it, and stopAd and release cancel it.
     */
    var playJob : Job?= null

    /**
     * One entry per prepared creative, in the use case's order.
     */
    override suspend fun getAdViews(): List<AdView?> = adPrepareUseCase.creativeViews.map { it.adView }

    override suspend fun preparePlayback() {
    }

    /**
     * The elvis falls through when the current child answers null too, not only when there is no
     * child.
     */
    override suspend fun getIsAdPod(): Boolean? =
        currentAdView?.getIsAdPod() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getIsAdPod()

    override suspend fun getCreativeMimetype(): String? =
        currentAdView?.getCreativeMimetype() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getCreativeMimetype()

    override suspend fun getCreativeURL(): String? =
        currentAdView?.getCreativeURL() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getCreativeURL()

    override suspend fun getErid(): String? =
        currentAdView?.getErid() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getErid()

    override suspend fun getVastURL(): String? =
        currentAdView?.getVastURL() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getVastURL()

    override suspend fun getCreativeBannerId(): String? =
        currentAdView?.getCreativeBannerId() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getCreativeBannerId()

    // The members below go to the playing child, or before play() to the first prepared
    // creative, like the getters above.
    private fun childView(): AdView? = currentAdView ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView

    override suspend fun requestAd(): Any? = childView()?.requestAd()

    override suspend fun prepareAdUrl(): Any? = childView()?.prepareAdUrl()

    override suspend fun skipAd(): Any? = childView()?.skipAd()

    override suspend fun resumeAd(): Any? = childView()?.resumeAd()

    override suspend fun pauseAd(): Any? = childView()?.pauseAd()

    override suspend fun seekAd(positionMs: Long, totalDurationMs: Int): Any? =
        childView()?.seekAd(positionMs, totalDurationMs)

    override suspend fun getPosition(): Int? = childView()?.getPosition()

    override suspend fun getAdId(): String? = childView()?.getAdId()

    override suspend fun startPlayback(): Unit? = childView()?.startPlayback()

    override suspend fun onAdStarted(): Any? = childView()?.onAdStarted()

    override suspend fun onAdCompleted(): Any? = childView()?.onAdCompleted()

    override suspend fun onAdError(): Any? = childView()?.onAdError()

    // Applying the VAST document and its settings prepares the holder.
    override suspend fun applySettings(adSettingsV2: Any?, settings: AdSettings): Unit? =
        prepare(adSettingsV2, settings)

    /**
     * Stops the child before cancelling the collector, so no later child state is copied; the
     * holder's own state is not set here.
     */
    override suspend fun stopAd() {
        currentAdView?.stopAd()
        playJob?.cancel()
    }

    override suspend fun play(position: Long, index: Int) {
        // An index outside the list gives null, which also clears currentAdView, and nothing is
        // attached or started.
        val viewModel = adPrepareUseCase.creativeViews.getOrNull(index)
        currentAdView = viewModel?.adView
        try {
            viewModel?.let {
                // The child prepares before it is attached and before Playing is published.
                it.adView.preparePlayback()
                mutableStateFlow.value = AdViewState.Playing
                it.adView.let { view ->
                    withContext(Dispatchers.Main) {
                        try {
                            // Each of the three known view types replaces any previous child; a
                            // view of another type is not attached but still gets the start event
                            // and play call.
                            when (view) {
                                is VASTVideoView -> {
                                    removeAllViews()
                                    addView(view)
                                }

                                is MraidView -> {
                                    removeAllViews()
                                    addView(view)
                                }

                                is VPaidView -> {
                                    removeAllViews()
                                    addView(view)
                                }
                            }
                            // Counts one per started creative.
                            AdCounter.pendingCount.incrementAndGet()
                            settings?.processingEventBus?.post(
                                AdProcessingEvent.StartPlayingAd(
                                    adPrepareUseCase.buildAdData(
                                        it.ad,
                                        settings?.sessionId,
                                        ""
                                    )
                                )
                            )
                            // The child starts at the requested position, always with index 0.
                            view.play(position, 0)
                            // The collector runs in scope, so it outlives this withContext block;
                            // play waits for it at the join below.
                            playJob = scope.launch{
                            view.state.collect { adViewState ->
                                when (adViewState) {
                                    is AdViewState.Playing -> {
                                        mutableStateFlow.value = AdViewState.Playing
                                    }

                                    is AdViewState.Stopped -> {
                                        settings?.processingEventBus?.post(
                                            AdProcessingEvent.EndPlayingAd(
                                                adPrepareUseCase.buildAdData(
                                                    it.ad,
                                                    settings?.sessionId,
                                                    ""
                                                )
                                            )
                                        )
                                        // Cancelling its own job ends collect and lets the join in
                                        // play return; the next assignment still runs because it
                                        // does not suspend, so Stopped is published once.
                                        playJob?.cancel()
                                        mutableStateFlow.value = AdViewState.Stopped
                                    }

                                    is AdViewState.KeyClicked -> {
                                        mutableStateFlow.value = AdViewState.KeyClicked
                                    }

                                    is AdViewState.Interaction -> {
                                        // The child's value is not passed on; false is always
                                        // sent.
                                        mutableStateFlow.value = AdViewState.Interaction(false)
                                    }
                                }
                            }}
                        } catch (e: Exception) {
                            // Failures while attaching or starting the child are only printed;
                            // play goes on to the join.
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Suspends until the child reports Stopped or stopAd or release cancels the collector.
            playJob?.join()
        }catch (e: Throwable){
            e.printStackTrace()
            // Throwable also covers cancellation of the caller, which is swallowed here after
            // publishing Stopped.
            mutableStateFlow.value = AdViewState.Stopped
        }
    }

    override suspend fun prepare(data: Any?, settings: AdSettings) {
        // Stored before the settings check, so vast is set even when prepare returns early.
        vast = data as VAST
        // Settings of another type end prepare here, leaving adPrepareUseCase unset.
        val vastSettings = settings as? VastSettings ?: return
        this.settings = vastSettings
        adPrepareUseCase = AdPrepareUseCase(vast, vastSettings, context)
        // Runs on Default as a child of supervisorJob and keeps collecting until that scope is
        // cancelled.
        launch(Dispatchers.Default) {
            adPrepareUseCase.state.collect {
                when (it) {
                    is AdPrepareResult.AdInline -> Unit
                    is AdPrepareResult.EndProcessingAd -> {
                        // Each processing result is reposted as the matching AdProcessingEvent
                        // with the same adData.
                        vastSettings.processingEventBus?.post(
                            AdProcessingEvent.EndProcessingAd(it.adData)
                        )
                    }

                    is AdPrepareResult.ErrorWhileUnwrap -> {
                        // An unwrap error is posted twice: first as the specific unwrap event,
                        // then as a generic AdError with the same data and exception.
                        vastSettings.processingEventBus?.post(
                            AdProcessingEvent.GotErrorWhileUnwrap(
                                it.adData,
                                it.exception
                            )
                        )
                        vastSettings.processingEventBus?.post(
                            AdProcessingEvent.AdError(
                                it.adData,
                                it.exception
                            )
                        )
                    }

                    is AdPrepareResult.GotWrapperAd -> {
                        vastSettings.processingEventBus?.post(
                            AdProcessingEvent.GotWrapperAd(
                                it.adData
                            )
                        )
                    }

                    is AdPrepareResult.NoBannerWhileUnwrap -> {
                        vastSettings.processingEventBus?.post(
                            AdProcessingEvent.GotNoBannerWhileUnwrap(
                                it.adData
                            )
                        )
                    }

                    is AdPrepareResult.Empty -> Unit
                    is AdPrepareResult.AdError -> {
                        // This result goes to the view bus, not the processing bus, and names the
                        // holder rather than ad data.
                        vastSettings.viewEventBus?.post(
                            AdViewEvent.AdError(this@VASTHolderView)
                        )
                    }
                }
            }
        }
        // Starts preparation; the collector launched above relays what it reports.
        adPrepareUseCase.prepareAd()

    }

    override fun release() {
        // Cancelling the collector first means a child that stops while being released is no
        // longer copied into the holder's state.
        playJob?.cancel()
        // Views are released in a new coroutine, so release returns before they are done.
        launch(Dispatchers.Main) {
            adPrepareUseCase.creativeViews.forEach {
                it.adView.release()
            }
        }
    }

    /**
     * Returns 0 when there is no view or both views answer null.
     */
    override suspend fun getAdRemainingTime(): Int =
        currentAdView?.getAdRemainingTime()
            ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getAdRemainingTime() ?: 0

    override suspend fun getAdDuration(): Int =
        currentAdView?.getAdDuration() ?: adPrepareUseCase.creativeViews.firstOrNull()?.adView?.getAdDuration() ?: 0
}
