/*
 * Schedules and shows overlay ads against a live stream's playback position. start fixes a
 * wall-clock origin and launches a loop that runs once a second and computes the playback head
 * from it. Each tick the loop refreshes the MEDIAPLAYHEAD bracket and checks two sorted sets: due
 * entries in requestTimes trigger fetch, and due entries in adStartPoints choose a prepared
 * AdViewer to play. fetch resolves brackets in the server URL and builds an AdViewer, and that
 * ad's in-line data then adds entries to both sets. Listener callbacks reach the events listener
 * on the main dispatcher, and the adActive flag decides whether a due request is fetched or
 * skipped.
 */
package ru.valvoro.tvis

import android.net.Uri
import android.util.Log
import java.text.SimpleDateFormat
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valvovia.tvis.TvisShutdownRunnable
import ru.valvoro.tvis.brackets.AdBracketsResolver
import ru.valvoro.tvis.brackets.Bracket
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.interfaces.TvisEventsListener
import ru.valvoro.tvis.interfaces.VastProcessingListener
import ru.valvoro.tvis.models.Ad
import ru.valvoro.tvis.models.ErrorTracking
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.settings.ComplexSettings
import ru.valvoro.tvis.settings.VastViewOverlayTrackingListener
import ru.valvoro.tvis.views.AdViewListener
import ru.valvoro.tvis.views.TvisContainerView

class TvisSDK(
    internal val container: TvisContainerView,
    private val serverUrl: String?,
    private val eventsListener: TvisEventsListener?,
    private val onUrlClick: (String) -> Unit = {},
    private val leadTimeSeconds: Int,
    private val userAgent: String
) : CoroutineScope {

    private var currentUrl: String? = null

    // The viewer that is playing now; while it is non-null no other start point is played, and it
    // is cleared when its playDeferred finishes.
    private var adViewer: AdViewer? = null
    internal var adVisible = false
    // Set by the view delegate; while true, due request times are still used up but are reported
    // as skipped instead of fetched.
    private var adActive = false

    // Wall-clock millis at which the playback head was zero, so head = now - streamStartTime;
    // start(5000) at now=100000 stores 95000, and one second later the head is 6000.
    private var streamStartTime = 0L

    private var playbackJob: Job? = null

    // A SupervisorJob keeps a failing fetch or play coroutine from cancelling the loop or its
    // siblings.
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Only a new non-blank URL resets state: the current viewer is cancelled and pending start
    // points are dropped. requestTimes is reset to just 0L so the next tick with a positive head
    // fetches right away.
    private suspend fun checkAndUpdateNewTvisUrlServer(url: String?) {
        if (url == null) return
        if (url.isBlank()) return
        if (url == currentUrl) return

        currentUrl = url

        adViewer?.cancel()

        synchronized(requestTimes) {
            requestTimes.clear()
            requestTimes.add(0L)
        }

        synchronized(adStartPoints) { adStartPoints.clear() }
    }

    private suspend fun fetch(url: String?, playbackHead: Long) {
        if (url == null) {
            return
        }

        val random = (0..Int.MAX_VALUE).random().toString()

        // Made for each fetch so that its callback captures this fetch's viewer and request head.
        val inLineListener = NonLinearVastProcessingListener(eventsListener)

        val nonLinearAdSettings = ComplexSettings(
            ::container,
            { container.context },
            onUrlClick,
            inLineListener,
            nonLinearVastViewProcessingListener,
            userAgent
        )
        val adDelegate = object : AdViewListener {
            override fun onAdActive(view: AdView) {
                adActive = true
            }

            override fun onAdInactive(view: AdView) {
                adActive = false
            }

            override fun onAdHidden(view: AdView) {
                adVisible = false
                container.post(TvisShutdownRunnable(this@TvisSDK, 2))
            }

            override fun onAdVisible(view: AdView) {
                adVisible = true
                container.post(TvisShutdownRunnable(this@TvisSDK, 1))
            }

            override fun onAdUpdated(view: AdView) {
            }
        }

        // Substitute the known brackets with encoded values and drop the unknown ones
        val resolvedUrl = synchronized(bracketsResolver) {
            var resultUrl: String = url

            // Values are refreshed before substitution, and the lock keeps concurrent fetches from
            // mixing one refresh with another's replacement.
            bracketsResolver.refresh()
            bracketsResolver.values.forEach { entry ->
                val completeValue = Uri.encode(entry.value)
                resultUrl = resultUrl.replace(entry.key.text, completeValue, ignoreCase = true)
            }

            resultUrl = resultUrl.replace(Regex(Bracket.UNKNOWN_BRACKET.text), "")
            resultUrl
        }

        Log.i("TVIS_URL", resolvedUrl)

        // An empty result adds no request time; it is only reported as an error.
        if (resolvedUrl.isNotEmpty()) {
            try {
                val viewer = AdViewer(
                    nonLinearAdSettings,
                    resolvedUrl,
                    adDelegate
                )

                // Display time is TVISDisplayAt, or the request head for immediate play. The next
                // request is TVISNextRequestAt, or head + 30 s, and a time in the past is replaced
                // by head + 30 s: with head 60000 and nextRequestAt 50000, 90000 is stored.
                inLineListener.inLineCallback = { inLine ->
                    val startAdTime = inLine?.extensions?.filterIsInstance<Extension.TVISDisplayAt>()?.firstOrNull()?.displayAt ?: playbackHead
                    synchronized(adStartPoints) { adStartPoints.add(StartAdTimePoint(viewer, startAdTime)) }

                    val nextAdTime = inLine?.extensions?.filterIsInstance<Extension.TVISNextRequestAt>()?.firstOrNull()?.nextRequestAt ?: playbackHead + 30000L
                    synchronized(requestTimes) {
                        if (nextAdTime < playbackHead) {
                            requestTimes.add(playbackHead + 30000L)
                        } else {
                            requestTimes.add(nextAdTime)
                        }
                    }
                }

                // A failed preparation is reported, but no retry time is added here.
                withContext(Dispatchers.Main) {
                    try {
                        viewer.prepareDeferred.await()
                    } catch (t: Exception) {
                        launch(Dispatchers.Main) {
                            eventsListener?.onError(t)
                        }
                    }
                }
            } catch (t: Exception) {
                // If building the viewer throws, a retry is scheduled 30 s after the request head.
                synchronized(requestTimes) { requestTimes.add(playbackHead + 30000L) }

                coroutineScope {
                    launch(Dispatchers.Main) {
                        eventsListener?.onError(t)
                    }
                }
            }
        } else {
            coroutineScope {
                launch(Dispatchers.Main) {
                    eventsListener?.onError(IllegalArgumentException("Tvis url is null or empty"))
                }
            }
        }
    }

    // Moves the origin so that the head equals value now, and passes value to the playing viewer.
    fun setStreamTimestamp(value: Long) {
        streamStartTime = System.currentTimeMillis() - value

        launch {
            adViewer?.setMediaPlayHead(value)
        }
    }

    // Clears old overlay views and moves the origin; the previous loop is cancelled before a new
    // one starts, so only one loop runs at a time.
    fun start(value: Long) {
        launch(Dispatchers.Main) {
            if (container.childCount > 0) {
                container.removeAllViews()
            }
        }

        streamStartTime = System.currentTimeMillis() - value

        playbackJob?.cancel()
        playbackJob = launch(Dispatchers.IO) {
            if (!isActive) return@launch

            var playbackHead = System.currentTimeMillis() - streamStartTime

            // The head is formatted as if it were epoch millis, in the device's default time zone.
            bracketsResolver.values[Bracket.MEDIAPLAYHEAD] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(playbackHead)

            checkAndUpdateNewTvisUrlServer(serverUrl)

            while (true) {
                // Takes the smallest time below the head and removes every such time, so overdue
                // times fold into one request: with {0, 30000, 90000} and head 31000, 0 is
                // returned and only 90000 remains.
                val firstAdTime = synchronized(requestTimes) {
                    val first = requestTimes.firstOrNull { it < playbackHead }
                    requestTimes.removeAll { it < playbackHead  }
                    first
                }

                if (firstAdTime != null && !adActive) {
                    val requestHead = playbackHead

                    // Launched in the SDK scope rather than as a child of the loop, so cancelling
                    // the loop does not cancel a fetch already running.
                    this@TvisSDK.launch(Dispatchers.IO) {
                        fetch(currentUrl, requestHead)
                    }
                } else if (firstAdTime != null) {
                    this@TvisSDK.launch(Dispatchers.Main) {
                        eventsListener?.onSkipped()
                    }
                }

                // The set is ordered by time, newest first. Points older than the lead window are
                // dropped, and lastOrNull then picks the earliest point still below the head. For
                // example, with lead 5 s and head 100000, from 93000, 97000 and 99000 the 93000
                // point is dropped, 97000 is chosen, and both others are removed.
                val adStartPoint = synchronized(adStartPoints) {
                    adStartPoints.removeAll { playbackHead > it.time + leadTimeSeconds * 1000 }

                    val point = adStartPoints.lastOrNull { it.time < playbackHead }
                    adStartPoints.removeAll { playbackHead > it.time }
                    point
                }

                // Points that came due while a viewer was playing were already removed above and
                // are not tried again.
                if (adStartPoint != null && adViewer == null) {
                    adViewer = adStartPoint.ad

                    this@TvisSDK.launch(Dispatchers.Main) {
                        try {
                            adStartPoint.ad.playDeferred.await()
                        } catch (t: Exception) {
                            launch(Dispatchers.Main) {
                                eventsListener?.onError(t)
                            }
                        }

                        // After playback, an empty request set gets 0L so that the next tick
                        // fetches at once.
                        adViewer = null

                        synchronized(requestTimes) {
                            if (requestTimes.isEmpty()) {
                                requestTimes.add(0L)
                            }
                        }
                    }
                }

                delay(1000)

                if (!isActive) return@launch

                playbackHead = System.currentTimeMillis() - streamStartTime

                bracketsResolver.values[Bracket.MEDIAPLAYHEAD] = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(playbackHead)

                checkAndUpdateNewTvisUrlServer(serverUrl)
            }
        }
    }

    // Data-class equality uses both fields, but the sets order and de-duplicate by time alone.
    data class StartAdTimePoint(val ad: AdViewer, val time: Long)

    private inner class NonLinearVastProcessingListener(
        private val eventsListener: TvisEventsListener?
    ) : VastProcessingListener {
        var inLineCallback: ((Ad.InLine?) -> Unit)? = null

        override fun startPlayingAd() {
            launch(Dispatchers.Main) {
                eventsListener?.onClicked()
            }
        }

        override fun endPlayingAd() {
            launch(Dispatchers.Main) {
                eventsListener?.onFinished()
            }
        }

        override fun gotErrorWhileUnwrap(error: ErrorTracking) {
            launch(Dispatchers.Main) {
                eventsListener?.onError(error)
            }
        }

        override fun onAdError(error: ErrorTracking) {
            launch(Dispatchers.Main) {
                eventsListener?.onError(error)
            }
        }

        override fun onInLineReceived(ad: Ad.InLine?) {
            inLineCallback?.invoke(ad)
        }

        override fun gotErrorWhilePlay(e: Exception) {
            launch(Dispatchers.Main) {
                eventsListener?.onError(e)
            }
        }
    }

    class Builder {
        var container: TvisContainerView? = null
        var url: String? = null
        var serviceListener: TvisEventsListener? = null
        var onURLClick: (String) -> Unit = {}
        var maxRedirects: Int = 2
        /**
         * Falls back to an empty string when the JVM property is absent.
         */
        var userAgent: String = System.getProperty("http.agent") ?: ""
    }

    companion object {
        const val defaultOffset = 0
    }

    // Ascending order; the initial 0L makes the first tick with a positive head send a request.
    private val requestTimes = TreeSet(Comparator<Long> { o1, o2 -> o1.compareTo(o2) }).apply {
        add(0L)
    }

    // Ordered by time, newest first; a second point with a time already present is treated as a
    // duplicate and not added.
    private val adStartPoints = TreeSet(Comparator<StartAdTimePoint> { o1, o2 -> o2.time.compareTo(o1.time) })

    private val bracketsResolver = AdBracketsResolver(container.context)

    private val nonLinearVastViewProcessingListener = object : VastViewOverlayTrackingListener {
        override fun onExpanded() {
            launch(Dispatchers.Main) {
                eventsListener?.onShown()
            }
        }

        override fun onSizeChanged(x: Double, y: Double, width: Double, height: Double) {
            // Values arrive as percentages
            launch(Dispatchers.Main) {
                // Percent values become fractions, for example 25.0 becomes 0.25.
                container.resizeOverlay(x.toFloat() / 100f, y.toFloat() / 100f, width.toFloat() / 100f, height.toFloat() / 100f)
            }
        }
    }
}
