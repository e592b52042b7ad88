/*
 * Runs VAST ad playback in a full-size FrameLayout that launches its coroutines on the main
 * dispatcher under its own parent job and reports progress through a state flow. prepare must run
 * first: it stores the config and builds the wrapper resolver whose pendingEvents every later call
 * reads, and adPrepareUseCase is lateinit, so reading it earlier throws. playAt then makes the
 * chosen pending event's view the delegate. The metadata getters ask that delegate first and fall
 * back to the first pending event's view. stop halts the delegate and cancels the job; release
 * cancels the job and launches a release block on the main dispatcher.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import ru.valvoro.models.ErrorTracking

internal class VastAdView(context: Context) : FrameLayout(context, null, 0), AdView, CoroutineScope2 {

    private var job: kotlinx.coroutines.Job? = null

    internal var settings: AdConfig? = null

    internal lateinit var adPrepareUseCase: VastWrapperResolver

    private var delegate: AdView? = null

    private val parentJob = ComposeSerialUtils.createParentJob()

    private val scope: CoroutineScopeHolder = ScopeFactory.create(coroutineContext)

    /**
     * Starts as AdPlayEvent, and state exposes it to observers.
     */
    private val stateFlow: MutableAdState = MutableStateFlow(AdPlayEvent)

    override var state: LifecycleSubscriber = ErrorSupport.observe(stateFlow)

    init {
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Both metadata sources are built once, under a lock, on first access, and differ only in the
     * number passed to MetasInitializer.
     */
    private val vastMetas: SuspendableSource by LazyFactory2.synchronizedLazy(MetasInitializer(this, 1))

    private val metaPromise: SuspendableSource by LazyFactory2.synchronizedLazy(MetasInitializer(this, 0))

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    override suspend fun prepare(any: Any, settings: AdSettingsHolder?, i: Int) {
        val obj = any as AdData
        // A null settings returns before anything is stored, leaving adPrepareUseCase
        // uninitialised; a non-null value that is not an AdConfig throws ClassCastException.
        val adConfig = settings as AdConfig? ?: return
        this.settings = adConfig
        this.adPrepareUseCase = VastWrapperResolver(obj, adConfig, getContext(), i)
        // The launched block runs on the default dispatcher while this call goes straight on to
        // resolveWrappers in the current coroutine.
        CoroutineLauncher2.launch(this, AppDispatchers.defaultDispatcher, null, ContinuationLambda2(this, adConfig, null, 16))
        this.adPrepareUseCase.resolveWrappers()
    }

    override suspend fun onImpression() {
    }

    override suspend fun playAt(adResponse: Long, i: Int) {
        val objS: AdPlayEvent = AdPlayEvent
        this.stateFlow.updateState(null, objS)
        // An index outside pendingEvents gives null, so no delegate is set and nothing is played,
        // even though AdPlayEvent has already been emitted.
        val adResponse2 = this.adPrepareUseCase.pendingEvents.elementAtOrNull(i)
        this.delegate = adResponse2?.adView
        try {
            val adView = this.delegate
            if (adView != null) {
                adView.onImpression()
            }
            if (adResponse2 != null) {
                val ad = adResponse2.ad
                val adView2 = adResponse2.adView
                CoroutineLauncher2.withContext(Dispatchers.Main, PlayAtBlock(adView2, this, ad, adResponse, null, 8))
            }
            val adJob = this.job
            // Any Throwable from the impression, the playback or this wait is printed and turns
            // the state into AdStateError(false) instead of propagating.
            adJob?.await()
        } catch (e: Throwable) {
            e.printStackTrace()
            val adStateError = AdStateError(false)
            this.stateFlow.updateState(null, adStateError)
        }
    }

    override fun onTrackingEvent(errorTracking: ErrorTracking) {
    }

    override suspend fun stop() {
        val adView = this.delegate
        if (adView != null) {
            adView.stop()
        }
        val adJob = this.job
        adJob?.cancel(null)
    }

    override fun release() {
        val adJob = this.job
        adJob?.cancel(null)
        // The job is cancelled before the release block is launched on the main dispatcher.
        CoroutineLauncher2.launch(this, Dispatchers.Main, null, ReleaseBlock(this, null, 9))
    }

    override suspend fun getAdId(): String? {
        var fromDelegate = this.delegate?.getAdId()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            fromDelegate = firstEvent?.adView?.getAdId()
        }
        return fromDelegate
    }

    override suspend fun getAdTag(): String? {
        var fromDelegate = this.delegate?.getAdTag()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            fromDelegate = firstEvent?.adView?.getAdTag()
        }
        return fromDelegate
    }

    override suspend fun getAdUrl() = this.delegate?.getAdUrl()
        ?: adPrepareUseCase.pendingEvents.firstOrNull()?.adView?.getAdUrl()

    override suspend fun getDuration(): Int {
        var fromDelegate = this.delegate?.getDuration()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            val adView = firstEvent?.adView
            // When neither the delegate nor the first pending event's view gives a duration, 0 is
            // returned.
            fromDelegate = if (firstEvent != null && adView != null) {
                adView.getDuration()
            } else {
                0
            }
        }
        return fromDelegate
    }

    override suspend fun getAdSlot(): String? {
        var fromDelegate = this.delegate?.getAdSlot()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            fromDelegate = firstEvent?.adView?.getAdSlot()
        }
        return fromDelegate
    }

    override suspend fun canSkip(): Boolean? {
        var fromDelegate = this.delegate?.canSkip()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            fromDelegate = firstEvent?.adView?.canSkip()
        }
        return fromDelegate
    }

    override suspend fun getAdType(): String? {
        var fromDelegate = this.delegate?.getAdType()
        if (fromDelegate == null) {
            val firstEvent = adPrepareUseCase.pendingEvents.firstOrNull()
            fromDelegate = firstEvent?.adView?.getAdType()
        }
        return fromDelegate
    }

    override suspend fun getAdSources(): List<AdView?> {
        // Keeps one entry per pending event, with null where an event has no view.
        return adPrepareUseCase.pendingEvents.map { it.adView }
    }

    suspend fun awaitMetas() = this.metaPromise.loadSuspending()
}
