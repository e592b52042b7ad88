/*
 * Wraps the loading and playback of one ad in a coroutine scope that runs on the IO dispatcher
 * under a supervisor job. Each constructor stores the settings, adds a default completion callback
 * when none was set, and builds the loading block. That block starts at most once, the first time
 * a suspend query calls awaitInit. The queries then read adMeta and adView, and playAd hands the
 * view to PlayAdBody on the main thread. stopAd and cancel both cancel currentJob, then stop or
 * release the view on the main thread.
 */
package ru.valvoro.ctc_android_adsdk

import android.app.AlertDialog
import android.content.Context
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.extensions.addDeviceParams
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.NoBannerMeta
import kotlin.coroutines.CoroutineContext

class AdViewer : CoroutineScope {
    var url: String = ""
    internal var contentProvider: AdContentProvider? = null
    internal var adView: AdView? = null
    internal var currentJob: Job? = null
    internal lateinit var adSettings: ComplexSettings
    internal var adMeta: AdMeta? = null
    internal var dialog: AlertDialog? = null
    private val onGotErrorWhileUnwrap: (String, Int, Throwable) -> Unit = { _, _, error ->
        error.printStackTrace()
    }
    /**
     * Lazy, so the async block starts only on first access, after a constructor has assigned
     * loadAd. Every later awaitInit shares this one Deferred, and so the same result or exception.
     */
    private val prepareAd: Deferred<Unit> by lazy {
        async(block = loadAd)
    }

    // Loads the ad; started once through prepareAd.
    private val loadAd: suspend CoroutineScope.() -> Unit

    constructor(adSettings: ComplexSettings, url: String, timeoutMillis: Long) {
        this.adSettings = adSettings
        this.url = url.addDeviceParams(adSettings.slotLength?.getDuration(), adSettings.userAgent).stripPlaceholders()
        // The elvis reads context only when no callback was set, so only then must the inline view
        // already exist; without it the context getter throws.
        adSettings.completionCallback = adSettings.completionCallback ?: getDefaultImplementation(context)
        loadAd = {
            withTimeout(timeoutMillis) {
            }
        }
    }

    constructor(adSettings: ComplexSettings, pageId: String, playerId: String?, params: Map<String, String?>, timeoutMillis: Long) {
        this.adSettings = adSettings
        adSettings.completionCallback = adSettings.completionCallback ?: getDefaultImplementation(context)
        loadAd = {
            withTimeout(timeoutMillis) {
            }
        }
    }

    constructor(adSettings: ComplexSettings, nskSettings: NskSettings, timeoutMillis: Long) {
        this.adSettings = adSettings
        adSettings.completionCallback = adSettings.completionCallback ?: getDefaultImplementation(context)
        loadAd = {
            withTimeout(timeoutMillis) {
            }
        }
    }

    private fun getDefaultImplementation(context: Context): ((Boolean) -> Unit) -> Unit =
        AdViewerDefaultDialogLambda(this, context)

    suspend fun playAd(timeoutMillis: Long, start: Int) {
        try {
            awaitInit()
            // A missing meta or view after init counts as a failure and goes to the catch block.
            val adMeta = adMeta ?: throw IllegalStateException()
            val adView = adView ?: throw IllegalStateException()
            // A no-banner result returns quietly, but the finally block still clears the inline
            // view.
            if (adMeta is NoBannerMeta) {
                return
            }
            val viewGroup = adSettings.inlineView()
            withContext(Dispatchers.Main) {
                PlayAdBody(viewGroup, adView, this@AdViewer, timeoutMillis, start).run(this)
            }
        } catch (e: Exception) {
            // Failures are not rethrown; the view is stopped and then released through cancel.
            e.printStackTrace()
            adView?.stopAd()
            cancel()
        } finally {
            // Runs on every exit path, including the early return, so the container is always left
            // without child views.
            withContext(Dispatchers.Main) {
                adSettings.inlineView()?.removeAllViews()
            }
        }
    }

    suspend fun getBannerId(): String? {
        awaitInit()
        return adView?.getBannerId()
    }

    suspend fun getAdDuration(): Int {
        awaitInit()
        // Zero when no view was created.
        return adView?.getAdDuration() ?: 0
    }

    suspend fun stopAd() {
        currentJob?.cancel()

        withContext(Dispatchers.Main) {
            adView?.stopAd()
        }
    }

    suspend fun cancel() {
        currentJob?.cancel()

        withContext(Dispatchers.Main) {
            adView?.release()
        }
    }

    suspend fun getAllViews(): List<AdView?> {
        awaitInit()
        // A no-banner result yields an empty list; otherwise a missing view is an error.
        if (adMeta == NoBannerMeta) return listOf()
        return adView?.getAdViews() ?: throw IllegalStateException()
    }

    suspend fun getVastURL(): String? {
        awaitInit()
        return adView?.getVastURL()
    }

    suspend fun getCreativeMimetype(): String? {
        awaitInit()
        return adView?.getCreativeMimetype()
    }

    suspend fun getCreativeURL(): String? {
        awaitInit()
        return adView?.getCreativeURL()
    }

    suspend fun isEmpty(): Boolean {
        awaitInit()
        return adMeta == NoBannerMeta
    }

    internal val context: Context
        get() {
            val context = adSettings.inlineView()?.context
            // Thrown as a plain Throwable when the settings have no inline view.
            return context ?: throw Throwable("You must specify a view to display ads")
        }

    /**
     * Because this is a supervisor job, a failing child such as the load does not cancel the
     * scope. Its error reaches callers only through await.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    suspend fun awaitInit() {
        // Suspends until the load finishes and rethrows any error or timeout from it to each
        // caller.
        prepareAd.await()
    }

    companion object {
        const val defaultState = 0
    }
}
