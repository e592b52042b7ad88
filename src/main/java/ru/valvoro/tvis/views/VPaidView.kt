/*
 * Hosts a VPAID creative in a WebView and connects it to the AdView contract. applySettings loads
 * a minimal page holding the creative's script, and when that page first finishes, initAd
 * subscribes to the creative's events and calls its handshake and initAd. Events come back through
 * two JavaScript interfaces, this view and the event controller. They drive VAST tracking pings,
 * the remaining-time flow and the finished deferred that awaitDuration and release rely on.
 * JavaScript interface calls arrive off the main thread, so work that calls listeners is
 * relaunched in this view's main-thread scope.
 */
package ru.valvoro.tvis.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.valvoro.core.MulticastDelegate
import ru.valvoro.core.dispatch
import ru.valvoro.extensions.evaluateJs
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.TrackingEvent.EventType
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.network.NetworkManager
import ru.valvoro.tvis.settings.ComplexSettings

/**
 * Runs a VPAID 2.0 overlay creative in a web view: the page loads the creative's script, the
 * event controller subscribes to its events, and the ad is initialised with the creative's
 * AdParameters and started once it reports AdLoaded. Tracking urls of the VAST events that match
 * the VPAID events are sent as they happen.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class VPaidView(
    context: Context,
    val model: VPaidModel,
    private val scriptUrl: String,
    /** Extensions of the InLine ad: custom impressions, skip trackings. */
    val extensions: List<Extension>,
) : FrameLayout(context), AdView, CoroutineScope {

    /**
     * A supervisor job, so one failed tracking request does not cancel the other coroutines;
     * release cancels them all.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override val multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()

    /**
     * Null until applySettings. Until then, tracking uses the system user agent and clicks open in
     * the browser.
     */
    var settings: ComplexSettings? = null

    /** Whether the creative may take the user's input (its VAST says it is interactive). */
    var interactiveAllowed = false
    var interactiveShown = false
    var adLoaded = false

    /** The ad is started as soon as it reports AdLoaded. */
    var startOnLoad = true

    /** Errors and stops reset it; the controller counts nothing else. */
    var retryCount = 0

    /** Seconds the creative says are left; -1 while it has not said. */
    private val remainingSeconds = MutableStateFlow(-1.0)

    /** Completes when the creative stops, fails or finishes its video. */
    val finished = CompletableDeferred<Unit>()

    val webView: WebView = WebView(context).apply {
        // Transparent, so anything under the view shows where the creative draws nothing.
        setBackgroundColor(Color.TRANSPARENT)
        // The creative's script needs JavaScript and DOM storage. Autoplay without a user gesture
        // matches the videoSlotCanAutoPlay passed in initAd.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    private val eventController = VPaidEventController(webView, this)

    /**
     * Kept in a field because init adds only a WeakReference to it; this strong reference keeps
     * the listener alive as long as the view.
     */
    private val finishListener = object : AdViewListener {
        override fun onAdError(view: AdView) {
            finish()
        }

        override fun onAdVideoComplete(view: AdView) {
            finish()
        }
    }

    private fun finish() {
        finished.complete(Unit)
        // Setting 0.0 also wakes awaitDuration, since 0 passes its check for any non-negative
        // minimalDuration.
        remainingSeconds.value = 0.0
    }

    init {
        multicast.functions.add(java.lang.ref.WeakReference(finishListener))
        // androidVpaidView and androidVpaidEvents are the globals that the scripts in initAd call
        // back through.
        webView.addJavascriptInterface(this, "androidVpaidView")
        webView.addJavascriptInterface(eventController, "androidVpaidEvents")
        webView.webViewClient = object : WebViewClient() {
            // onPageFinished can fire more than once; this flag lets initAd run for the first load
            // only.
            private var started = false

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Every navigation inside the page is treated as a click-through and kept out of
                // the web view.
                openUri(request.url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (started) return
                started = true
                initAd()
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun applySettings(content: Any?, settings: ComplexSettings) {
        this.settings = settings
        // Quotes in scriptUrl become %22 so the URL cannot close the src attribute early. Both
        // slots fill the whole view.
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>" +
            "<style>html,body,#vpaid-slot,#video-slot{margin:0;padding:0;width:100vw;height:100vh;overflow:hidden;" +
            "position:absolute;top:0;left:0}</style></head><body><video id=\"video-slot\"></video>" +
            "<div id=\"vpaid-slot\"></div><script src=\"${scriptUrl.replace("\"", "%22")}\"></script></body></html>"
        // The http base URL gives the page a web origin rather than a data: one.
        webView.loadDataWithBaseURL("http://localhost/", page, "text/html", "utf-8", null)
    }

    /** Subscribes to the creative's events, then hands it its parameters and slots. */
    private fun initAd() {
        // getVPAIDAd is the VPAID entry point that the creative's script defines, and that script
        // has loaded by the time the page finishes.
        webView.evaluateJs("window.vpaidAd = window.getVPAIDAd()")
        // Subscriptions are made before initAd so that events the creative sends during
        // initialisation, such as AdLoaded, are not missed.
        SUBSCRIBED_EVENTS.forEach { eventController.subscribeEvent(it) }
        // AdClickThru arguments go through String() because the bridge takes strings, so a missing
        // argument arrives as "undefined".
        webView.evaluateJs(
            "var onAdClickThruCallback = function(url, id, playerHandles){" +
                " androidVpaidEvents.onAdClickThruEvent(String(url), String(id), String(playerHandles)) };" +
                " window.vpaidAd.subscribe(onAdClickThruCallback, \"AdClickThru\", null)"
        )
        // AdStopped is also in SUBSCRIBED_EVENTS; this extra subscription completes finished
        // directly.
        webView.evaluateJs("window.vpaidAd.subscribe(function(){ androidVpaidView.onAdStopped() }, \"AdStopped\", null)")
        // AdError messages are JSON-stringified so that any value, object or string, crosses the
        // bridge as text.
        webView.evaluateJs(
            "var onAdErrorCallback = function(message){ androidVpaidEvents.onAdErrorEvent(JSON.stringify(message)) };" +
                " window.vpaidAd.subscribe(onAdErrorCallback, \"AdError\", null)"
        )
        // JSONObject.quote escapes the parameters into a JavaScript string literal, so quotes or
        // newlines in them cannot break the script.
        val creativeData = JSONObject.quote(model.params.trim())
        // The slot's client size at init time is passed as the ad's size, and -1 fills the
        // desiredBitrate argument.
        webView.evaluateJs(
            "window.vpaidAd.handshakeVersion('2.0');" +
                " var box = document.getElementById('vpaid-slot');" +
                " window.vpaidAd.initAd(box.clientWidth, box.clientHeight, \"${model.vpaidViewMode.getValue()}\", -1," +
                " { AdParameters: $creativeData }," +
                " { slot: box, videoSlot: document.getElementById('video-slot'), videoSlotCanAutoPlay: true })"
        )
    }

    /** Opens a click-through through the settings' handler, or the system browser without one. */
    fun openUri(uri: Uri) {
        // Click trackings and AddClick extensions are sent before the URL is opened.
        model.videoClicksTracking.forEach { sendTracking(it) }
        extensions.filterIsInstance<Extension.AddClick>().forEach { sendTracking(it.value) }
        val handler = settings?.showUrlHandler
        if (handler != null) {
            handler(uri.toString())
        } else {
            // NEW_TASK lets a context that is not an activity start the viewer. resolveActivity
            // skips the start when no app can open the URI.
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        }
        // The creative is paused after every click-through that is opened.
        pause()
    }

    /** Sends the tracking urls of the VAST event that matches the VPAID event name. */
    fun trackEvent(event: String) {
        // Names not in VPAID_TO_VAST send nothing; "AdImpression", for example, has no entry.
        val type = VPAID_TO_VAST[event] ?: return
        model.trackingEvents
            .filter { it.eventType == type }
            .mapNotNull { it.url?.takeIf { url -> url.isNotBlank() } }
            .forEach { sendTracking(Uri.parse(it)) }
        // Close and skip end the ad even if AdStopped never arrives.
        if (event == "AdUserClose" || event == "AdSkipped") {
            finish()
        }
    }

    fun sendTracking(uri: Uri) {
        // Before applySettings the system http.agent property is used, or an empty agent if that
        // is unset.
        val userAgent = settings?.userAgent ?: System.getProperty("http.agent").orEmpty()
        launch(Dispatchers.IO) {
            try {
                // Awaited only so that a failure lands in the catch; the response is ignored.
                NetworkManager.getData(uri.toString(), userAgent, false).await()
            } catch (e: Exception) {
                // This runs on the IO dispatcher, so vastListener hears tracking errors off the
                // main thread.
                settings?.vastListener?.onTrackingError(ru.valvoro.tvis.models.GeneralVpaidError())
            }
        }
    }

    fun pause() {
        // The guard makes these calls do nothing before initAd has created window.vpaidAd.
        webView.evaluateJs("window.vpaidAd && window.vpaidAd.pauseAd()")
    }

    fun stop() {
        webView.evaluateJs("window.vpaidAd && window.vpaidAd.stopAd()")
        // finished completes at once, without waiting for the creative's AdStopped.
        finish()
    }

    @JavascriptInterface
    fun onAdStopped() {
        finish()
    }

    @JavascriptInterface
    fun onAdRemainingTimeChanged(seconds: Double) {
        // Called off the main thread. The StateFlow takes the value from any thread and wakes
        // awaitDuration.
        remainingSeconds.value = seconds
    }

    @JavascriptInterface
    fun onAdExpanded(expanded: Boolean) {
        if (expanded) {
            // Relaunched on this scope's main dispatcher, so the listener is not called on the
            // bridge thread.
            launch { settings?.overlayTrackingListener?.onExpanded() }
        }
    }

    /** The creative's volume, 0.0 to 1.0; going to 0 and back is a mute and an unmute. */
    private var volume = -1.0

    @JavascriptInterface
    fun onVolumeData(value: Double) {
        // Starting at -1 keeps the first report from counting. For example, 0.5 then 0.0 tracks
        // AdMute, 0.0 then 0.7 tracks AdUnmute, and -1 then 0.0 tracks nothing.
        if (volume > 0 && value == 0.0) trackEvent("AdMute")
        if (volume == 0.0 && value > 0) trackEvent("AdUnmute")
        volume = value
    }

    /** Returns once the creative has less than minimalDuration ms left, or has finished. */
    override suspend fun awaitDuration(minimalDuration: Long) {
        // Returns at once for a finished creative, whose flow may never change again.
        if (finished.isCompleted) return
        // Waits for the first value that fits. With minimalDuration 5000, 4.2 s passes (4200 ≤
        // 5000), while 6.0 s and the initial -1 do not. && binds tighter than ||, so a finished
        // creative passes with any value.
        remainingSeconds.first { it >= 0 && it * 1000 <= minimalDuration || finished.isCompleted }
    }

    override fun release() {
        // finish() comes first, so callers waiting on finished or in awaitDuration are released
        // before the web view and scope go away.
        finish()
        webView.destroy()
        cancel()
    }

    private companion object {
        /**
         * Each name is passed to the event controller in initAd; AdClickThru and AdError are
         * subscribed separately with their own callbacks.
         */
        val SUBSCRIBED_EVENTS = listOf(
            "AdLoaded", "AdStarted", "AdStopped", "AdSkipped", "AdPaused", "AdPlaying", "AdImpression",
            "AdVideoFirstQuartile", "AdVideoMidpoint", "AdVideoThirdQuartile", "AdVideoComplete",
            "AdUserAcceptInvitation", "AdUserMinimize", "AdUserClose", "AdVolumeChange", "AdDurationChange",
            "AdExpandedChange", "AdInteractiveShow", "AdInteractiveHide",
        )

        /**
         * Maps VPAID event names to the VAST tracking events whose URLs trackEvent sends; names
         * absent here are not tracked.
         */
        val VPAID_TO_VAST = mapOf(
            "AdStarted" to EventType.start,
            "AdPaused" to EventType.pause,
            "AdPlaying" to EventType.resume,
            "AdSkipped" to EventType.skip,
            "AdUserAcceptInvitation" to EventType.acceptInvitation,
            "AdUserClose" to EventType.close,
            "AdUserMinimize" to EventType.collapse,
            "AdVideoComplete" to EventType.complete,
            "AdVideoFirstQuartile" to EventType.firstQuartile,
            "AdVideoMidPoint" to EventType.midpoint,
            "AdVideoThirdQuartile" to EventType.thirdQuartile,
            "onAdExpandedChange" to EventType.expand,
            "AdMute" to EventType.mute,
            "AdUnmute" to EventType.unmute,
        )
    }
}
