/*
 * Wraps one ad slot as a coroutine scope that runs on the IO dispatcher under its own Job. Each
 * constructor builds a load task for a different kind of input: a URL with a time, a URL with
 * payload and parameters, or an AdType request. When the settings have no context handler, the
 * constructor also installs one built from the view's context. Every public suspend method first
 * awaits the lazy Deferred through runPipeline, then reads loader and state and delegates to the
 * loader. showAd draws on the main thread and always dismisses the dialog there afterwards.
 */
package valvovia

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.welsavia.channelone.tv1player.player.model.AdType

class AdSession : CoroutineScope {

    var loader: AdView? = null
    var listener: AdListener? = null
    var job: AdJob? = null
    var state: AdState? = null
    var dialog: AlertDialog? = null

    /**
     * Parent of coroutineContext, so coroutines started in this scope share this one Job.
     */
    private val jobContext = Job()
    /**
     * Only the URL-and-time constructor assigns this; the other constructors keep the initial
     * value.
     */
    var key: String = ""
    val onTick = IndexedCallback(1, this)
    val lazyEngine = lazy(io.sentry.android.replay.y(6, this))

    lateinit var adSettings: AdSettings
    private val slotId: Int
    /**
     * Set once by whichever constructor runs; each task variant receives this session and the
     * settings, and takes a Continuation as its argument.
     */
    val loadTask: (Continuation<Unit>) -> Any?

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + jobContext

    constructor(adSettings: AdSettings, url: String, time: Long, slotId: Int, pipeline: List<*>) {
        this.adSettings = adSettings
        this.slotId = slotId
        val sessionInfo = adSettings.sessionInfo
        // Macros in the URL are filled from the settings' params and extras and the session id
        // before normalizing; the id is null when sessionInfo is null.
        key = MacroReplacer.normalize(MacroReplacer.replaceMacros(url, adSettings.params, adSettings.extras, sessionInfo?.id()))
        // This runs after adSettings is assigned because getViewContext reads
        // adSettings.viewProvider; an existing handler is left in place.
        if (adSettings.contextHandler == null) {
            val viewContext: Context = getViewContext()
            adSettings.contextHandler = io.sentry.android.replay.capture.e(5, this, viewContext)
        }
        loadTask = LoadFromUrlTask(time, this, url, adSettings, slotId, null)
    }

    constructor(adSettings: AdSettings, url: String, payload: String, params: LinkedHashMap<String, String>, time: Long, slotId: Int) {
        this.adSettings = adSettings
        this.slotId = slotId
        if (adSettings.contextHandler == null) {
            val viewContext: Context = getViewContext()
            adSettings.contextHandler = io.sentry.android.replay.capture.e(5, this, viewContext)
        }
        loadTask = LoadFromParamsTask(time, url, payload, params, this, adSettings, null)
    }

    constructor(adSettings: AdSettings, request: AdType, time: Long, slotId: Int) {
        this.adSettings = adSettings
        this.slotId = slotId
        if (adSettings.contextHandler == null) {
            val viewContext: Context = getViewContext()
            adSettings.contextHandler = io.sentry.android.replay.capture.e(5, this, viewContext)
        }
        loadTask = LoadFromRequestTask(time, this, adSettings, request, null)
    }

    fun getViewContext(): Context {
        // Whatever viewProvider returns is cast to ViewGroup?; a null result makes the next line
        // throw a Throwable, so building a session needs the view to be present.
        val view: View? = adSettings.viewProvider.invoke() as ViewGroup?
        return view?.context ?: throw Throwable("You must specify a view to display ads")
    }

    /**
     * Returns null when no loader is set; fetchSettings, fetchInfo and fetchBanner follow the same
     * pattern.
     */
    suspend fun requestAd(): Any? {
        runPipeline()
        val adView = loader
        if (adView != null) {
            return adView.requestAd()
        }
        return null
    }

    suspend fun fetchSettings(): Any? {
        runPipeline()
        val adView = loader
        if (adView != null) {
            return adView.fetchSettings()
        }
        return null
    }

    suspend fun fetchInfo(): Any? {
        runPipeline()
        val adView = loader
        if (adView != null) {
            return adView.fetchInfo()
        }
        return null
    }

    suspend fun fetchBanner(): Any? {
        runPipeline()
        val adView = loader
        if (adView != null) {
            return adView.fetchBanner()
        }
        return null
    }

    suspend fun fetchList(): List<*> {
        runPipeline()
        // NoAdState yields an empty list; in every other state the loader and its result must both
        // be non-null.
        return if (state == NoAdState) emptyList<Any?>() else loader!!.fetchList()!!
    }

    // Waits until the lazily started initialization has finished.
    suspend fun runPipeline() {
        (lazyEngine.value as Deferred<*>).await()
    }

    suspend fun isActive(): Boolean {
        runPipeline()
        return state == NoAdState
    }

    suspend fun countItems(): Int {
        runPipeline()
        val result = loader?.countItems()
        // Falls back to 0 when there is no loader or it returns null.
        return result ?: 0
    }

    suspend fun collectInfo(): AdEventData {
        runPipeline()
        // Each loader result becomes null when no loader is set.
        val settings = loader?.fetchSettings()
        val info = adSettings.info
        val bannerData = loader?.fetchInfo()
        val pipelineData = loader?.fetchBanner()
        val countData = loader?.requestAd()
        val itemData = loader?.fetchItem()
        val listData = loader?.fetchFlag()
        return AdEventData(settings = settings,
            info = info,
            bannerData = bannerData,
            pipelineData = pipelineData,
            countData = countData,
            itemData = itemData,
            listData = listData,
            slotId = slotId,
            requestId = ImpressionCounter.counter.get()
        )
    }

    suspend fun showAd(time: Long, mode: Int) {
        try {
            try {
                runPipeline()
                // A missing state or loader throws IllegalStateException, which the catch below
                // turns into onShowFailed and restart.
                val state = state ?: throw IllegalStateException()
                val adView = loader ?: throw IllegalStateException()
                if (state !is NoAdState) {
                    val viewGroup = adSettings.viewProvider.invoke() as ViewGroup?
                    withContext(Dispatchers.Main) {
                        adView.show(viewGroup, this@AdSession, time, mode)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The loader is read again here because the failure may come before the loader was
                // checked.
                loader?.onShowFailed()
                restart()
            }
        } finally {
            // Always clean up on the main thread, whatever the outcome.
            withContext(Dispatchers.Main) {
                dialog?.dismiss()
            }
        }
    }

    suspend fun restart() {
        // Cancels the current job, if any, then dismisses the dialog on the main thread.
        job?.cancel(null)
        withContext(Dispatchers.Main) {
            dialog?.dismiss()
        }
    }
}
