/*
 * Drives an AdLoader inside a TvisContainerView. setUrl records a new source, stops any running
 * loader and resets the time sets. load resolves a source through VastMacroResolver, clears the
 * container and starts a new AdLoader on the main dispatcher. The loader, URLs, flags and time
 * sets are mutable fields shared by both calls, and the scope runs on the main dispatcher under
 * one SupervisorJob.
 */
package valvovia

import kotlinx.coroutines.withContext
import android.util.Log
import java.util.Objects
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import ru.valvoro.tvis.views.TvisContainerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

class TvisStreamLoader(
    val container: TvisContainerView,
    val containerId: String,
    val player: PlayerAdapter,
    val onEvent: (Any?) -> Unit,
    val sessionId: Int,
    val userAgent: String,
    val timeout: Int?
) : CoroutineScope {

    /**
     * lastUrl lets setUrl skip repeats; currentUrl holds the URL most recently resolved by load.
     */
    var lastUrl: String? = null
    var currentUrl: String? = null
    var activeUrl: String? = null

    var loader: AdLoader? = null

    var isPlaying = false
    var isStarted = false
    var lastTime = 0L

    val queue = SupervisorJob()
    /**
     * Starts out holding 0L, and setUrl restores that single entry after clearing the set.
     */
    val pendingTimes = TreeSet<Long>(ZeroComparator(4))
        .apply { this.add(0L) }
    val retryTimes = TreeSet<Long>(ZeroComparator(5))
    val resolver = VastMacroResolver(
        Objects.requireNonNull(container.context),
        timeout,
    )
    val retryAction = PlayerHolder(19, this)


    suspend fun setUrl(url: String?) {
        // Null, blank or unchanged URLs are ignored, so the reset below runs only when the URL
        // really changes.
        if (url == null || url.isBlank() || url == lastUrl) return
        lastUrl = url

        val loader = this.loader
        if (loader != null) {
            // Any running loader is stopped before the time sets are reset.
            coroutineScope { loader.stop() }
        }

        pendingTimes.clear()
        pendingTimes.add(0L)
        retryTimes.clear()
    }

    suspend fun load(time: Long, source: String?) {
        if (source == null) return

        (0..Int.MAX_VALUE).random().toString()
        val tracker = PlaybackTracker(this, player)
        val config = AdLoaderConfig(
            ::container,
            OwnerCallback(1, this),
            onEvent,
            tracker,
            retryAction,
            resolver,
            userAgent,
            timeout,
        )
        val listener = LoaderListener(this)
        val url = resolver.resolve(source)
        currentUrl = url
        withContext(Dispatchers.Main) { container.removeAllViews() }

        Log.i("TVIS_URL", url)
        // An empty resolved URL ends the load with isStarted cleared and no loader created.
        if (url.length <= 0) {
            coroutineScope { isStarted = false }
            return
        }
        try {
            val adLoader = AdLoader(config, url, listener)
            // lastTime changes only if this loader is still the current one when it reports
            // loading, so a loader that has been replaced cannot overwrite it.
            tracker.onLoaded = { if (loader === adLoader) lastTime = time }
            // The field assignment and the start of loading happen together on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                loader = adLoader
                adLoader.load()
            }
        } catch (e: Exception) {
            // Queue another attempt 30 seconds after the given time
            pendingTimes.add(time + 30000L)
            // For time 5000 the queued retry is 35000, and the exception itself is then passed to
            // onEvent.
            coroutineScope { onEvent(e) }
        }
    }

    /**
     * Children launched on this scope run on the main dispatcher and share queue, so one failing
     * child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + queue

}
