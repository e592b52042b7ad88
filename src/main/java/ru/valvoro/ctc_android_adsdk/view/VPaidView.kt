/*
 * Hosts a VPAID creative inside a WebView and connects it to the AdView contract and to the event
 * buses carried by VastSettings. applySettings takes a VPaidModel, maps VPAID event names to the
 * model's tracking events, creates and configures the WebView, registers this view and a
 * VPaidEventController as JavaScript bridges, and loads an HTML page whose script tag points at
 * the creative. When that page finishes loading, the WebViewClient gets the ad object through
 * getVPAIDAd, subscribes to its events, checks the handshake version and calls initAd. Pause,
 * resume and stop are sent to the page as JavaScript, while callbacks from the page update volume,
 * duration and remaining time, fire tracking URLs and post bus events. All coroutines run on the
 * main dispatcher under one SupervisorJob, which release cancels along with destroying the
 * WebView.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.addQueryParams
import ru.valvoro.extensions.evaluateJs
import ru.valvoro.extensions.resolveBrackets
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.TrackingEvent.EventType
import ru.valvoro.models.VPAIDEvents
import ru.valvoro.models.VPaidModel

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.utils.AdCounter

/**
 * The view is its own CoroutineScope, so every bare launch in this class runs on Dispatchers.Main
 * under the shared SupervisorJob, and one failing child does not cancel the others.
 */
@SuppressLint("SetJavaScriptEnabled")
class VPaidView(
    private val context: Context
) : FrameLayout(context), AdView, VPaidEventListener, CoroutineScope {

    /**
     * These AdView overrides do no work of their own and only read the model, so they need
     * applySettings to have assigned the lateinit model first, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override suspend fun prepareAdUrl() = model.contentType
    override suspend fun requestAd() = model.content
    override suspend fun getAdId() = model.extensions.filterIsInstance<Extension.AdTune>()
        .firstOrNull()
        ?.token


    /**
     * onAdStarted reports whether the model is part of an ad pod, and getAdViews always returns
     * this single view.
     */
    override suspend fun onAdStarted() = model.isAdPod
    override suspend fun onAdError(): Any? = null
    override suspend fun onAdCompleted() = Unit
    override suspend fun getAdViews() = listOf(this)
    override suspend fun getVastUrl() = model.vastUrl
    override suspend fun getBannerId() = model.bannerId

    /**
     * The writable state is internal and is set from this class to Playing, Interaction(true) and
     * Stopped, while outside callers see only the read-only state below.
     */
    internal val mutableState = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state = mutableState.asStateFlow()
    /**
     * The WebView is destroyed only if applySettings created it, and cancelling the context stops
     * every launched coroutine, so launches made after release do not run.
     */
    override fun release() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        coroutineContext.cancel()
    }

    /** Переход по clickUrl */
    internal fun showDialog(uri: Uri) {
        // The ad is paused before the host decides; completionCallback receives a lambda that
        // takes a Boolean. If completionCallback is null, nothing in this method resumes the ad.
        launch { pauseAd() }
        // true means the user accepted: click tracking is sent, the URL is opened, and the ad is
        // then stopped or left paused. false resumes playback.
        vastSettings?.completionCallback?.invoke {
            if (it) {
                // Each AddClick extension's clickUri is passed to the three-argument hitUrl with
                // the settings and onTrackingFailed, each in its own coroutine.
                model.extensions.filterIsInstance<Extension.AddClick>().forEach { click ->
                    launch {
                        hitUrl(click.clickUri, vastSettings, onTrackingFailed)
                    }
                }
                // A showUrlHandler from the settings takes priority, and the ACTION_VIEW intent is
                // built only when no handler is set.
                vastSettings?.showUrlHandler?.invoke(uri.toString()) ?: run {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = uri
                    }
                    // When no activity can handle the intent, the ad resumes and return@invoke
                    // leaves the callback, so the CloseAct check below is skipped.
                    intent.resolveActivity(context.packageManager) ?: run {
                        launch { resumeAd() }
                        return@invoke
                    }
                    context.startActivity(intent)
                }

                // With a CloseAct extension whose closeEnabled is true, leaving for the URL ends
                // the ad: AdFinished is posted and the creative is told to stop. Otherwise the ad
                // is paused again.
                if (model.extensions.filterIsInstance<Extension.CloseAct>().firstOrNull()?.closeEnabled == true) {
                    vastSettings?.viewEventBus?.post(AdViewEvent.AdFinished(this))
                    webView.evaluateJs("window.vpaidAd.stopAd()")
                } else launch { pauseAd() }
            } else launch { resumeAd() }
        }
    }

    /**
     * Отправка запроса для команды трекинга, если он есть
     */
    internal fun trackEvent(event: String) {
        // The VPAID event name is turned into a VAST event type through vastEventMap, and then
        // every model tracking event of that type is hit, not just the one stored in the map. For
        // example, two start URLs both fire for AdVideoStart. Names missing from the map give an
        // empty list.
        val eventTrackingUrlList = vastEventMap[event]?.eventType?.let { eventType ->
            model.trackingEvents.filter { it?.eventType == eventType }.mapNotNull { Uri.parse(it?.url) }
        }.orEmpty()
        eventTrackingUrlList.forEach { hitUrl(it) }
    }

    /**
     * Формирование и отправка запроса на формирование ошибки
     */
    private fun trackError(errorTracking: ErrorTracking) {
        // Extra params go in first and [ERRORCODE] is put last, so the error code wins if
        // extraParams holds the same key.
        val variables = mutableMapOf<String, String>()
            .apply {
                vastSettings?.extraParams?.let { putAll(it) }
                put("[ERRORCODE]", "${errorTracking.errorCode}")
            }
        // Each error URL has its bracket macros resolved first, then gets the custom query params,
        // and then has any leftover placeholders stripped. This order differs from hitUrl, which
        // adds query params before resolving brackets.
        val errorTrackingUrlList = model.errors.map {
            it.resolveBrackets(variables).addQueryParams(vastSettings?.customParams).stripPlaceholders()
        }
        // The whole list of error URLs is sent in one NetworkManager.error call on the IO
        // dispatcher.
        launch(context = Dispatchers.IO) {
            NetworkManager.error(ArrayList(errorTrackingUrlList), vastSettings)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override suspend fun applySettings(model: Any?, settings: AdSettings) {
        // Any other model type is ignored silently, which leaves model, webView, eventController
        // and vastEventMap uninitialized, so the methods that use them would throw.
        if (model !is VPaidModel) {
            return
        }
        this.model = model
        duration = model.parameters.duration
        vastSettings = settings as? VastSettings
        // interactive is true only when a ValvoroTVIsInteractive extension is present and its flag
        // is true. It controls WebView focusability, touch filtering and the D-pad center key.
        interactive = model.extensions.filterIsInstance<Extension.ValvoroTVIsInteractive>()
            .firstOrNull()
            ?.interactive == true
        vastSettings?.overlayTrackingEventBus?.post(
            AdOverlayTrackingEvent.SizeChanged()
        )
        // The map is keyed by VPAID event name. If two tracking events map to the same name, the
        // later one replaces the stored entry, but trackEvent still finds both through its filter
        // on the model list.
        val eventMap = LinkedHashMap<String, TrackingEvent>()
        for (event in model.trackingEvents) {
            if (event == null) continue
            val vpaidEvent = when (event.eventType) {
                EventType.creativeView -> VPAIDEvents.AdImpression
                EventType.skip -> VPAIDEvents.AdSkipped
                EventType.start -> VPAIDEvents.AdVideoStart
                EventType.firstQuartile -> VPAIDEvents.AdVideoFirstQuartile
                EventType.midpoint -> VPAIDEvents.AdVideoMidpoint
                EventType.thirdQuartile -> VPAIDEvents.AdVideoThirdQuartile
                EventType.complete -> VPAIDEvents.AdVideoComplete
                EventType.acceptInvitation -> VPAIDEvents.AdUserAcceptInvitation
                EventType.collapse -> VPAIDEvents.AdUserMinimize
                EventType.close -> VPAIDEvents.AdStopped
                EventType.pause -> VPAIDEvents.AdPaused
                EventType.resume -> VPAIDEvents.AdPlaying
                EventType.mute -> VPAIDEvents.AdMute
                EventType.unmute -> VPAIDEvents.AdUnMute
                else -> continue
            }
            // Null entries and any event types not listed in the when above are skipped by
            // continue, so they never reach the map.
            eventMap[vpaidEvent] = event
        }
        // Copying into an immutable map freezes the lookup table that trackEvent uses.
        vastEventMap = eventMap.toMap()

        // Hardware layer and a transparent background let the creative's page draw over whatever
        // lies behind this view. Focus flags follow interactive so that non-interactive ads cannot
        // take D-pad focus.
        webView = WebView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isClickable = interactive
            isFocusable = interactive
            isFocusableInTouchMode = interactive
        }
        // The controller must exist before it is registered below and before onPageFinished calls
        // subscribeVpaidEvent on it.
        eventController = VPaidEventController(webView, this)
        webView.apply {
            // Page scripts reach this view as androidVpaidView, and only its @JavascriptInterface
            // methods are callable from there. Such bridge calls arrive on a WebView thread, not
            // the main thread.
            addJavascriptInterface(this@VPaidView, "androidVpaidView")
            addJavascriptInterface(eventController, "androidVpaidEvents")
            // Any layout change forwards the slot's new size to the creative through resizeAd.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                resizeAd()
            }
            webChromeClient = object : WebChromeClient() {
                // Returning a 1×1 transparent bitmap replaces the default poster the WebView draws
                // for a video element before it plays.
                private val defaultPoster: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

                override fun getDefaultVideoPoster(): Bitmap? = defaultPoster

                // Returning true marks every console message as handled, so page logs are not
                // passed on to the default handling.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
            }
            // clearCache together with LOAD_NO_CACHE below makes each load fetch the creative
            // afresh.
            clearCache(true)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setInitialScale(1)
            id = View.generateViewId()
            webViewClient = this@VPaidView.webViewClient
            // Only ACTION_UP is considered, and every other action returns false so the WebView
            // handles it. Returning true consumes the release, so the WebView does not get it
            // through its own touch handling.
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    vastSettings?.viewEventBus?.post(AdViewEvent.Clicked())
                    // For non-interactive ads, a release on an edge pixel or at the exact
                    // horizontal center is passed through to the WebView. For a 1920×1080 view
                    // that means x of 0, 1919 or 960, or y of 0 or 1079.
                    if (!interactive) {
                        event.x.roundToInt().let { x ->
                            view.width.let { max ->
                                if (x == 0 || x == max - 1 || x == max / 2) {
                                    return@setOnTouchListener false
                                }
                            }
                        }
                        event.y.roundToInt().let { y ->
                            view.height.let { max ->
                                if (y == 0 || y == max - 1) {
                                    return@setOnTouchListener false
                                }
                            }
                        }
                    }
                    // Any other release gives the WebView focus and moves the state to
                    // Interaction(true). Clicked has already been posted for every release,
                    // filtered or not.
                    webView.requestFocus()
                    mutableState.value = AdViewState.Interaction(true)
                    return@setOnTouchListener true
                } else false
            }
            // JavaScript, DOM storage, autoplay without a gesture and file, content and
            // mixed-content access are all enabled for the creative page, and zoom is disabled.
            with(this.settings) {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowUniversalAccessFromFileURLs = true
                allowFileAccessFromFileURLs = true
                loadWithOverviewMode = true
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                mediaPlaybackRequiresUserGesture = false
            }
        }
        addView(webView)
        // The page stacks a full-viewport video-slot and vpaid-slot at the origin. The creative
        // script is loaded from model.content inside vpaid-slot, and that is the element passed to
        // initAd as the slot.
        val htmlData = """
        <html>
            <head>
                <meta name="viewport" content="
                    width=device-width
                    height=device-height
                    initial-scale=1.0, 
                    minimum-scale=1.0, 
                    maximum-scale=1.0, 
                    user-scalable=no"></meta>
                <style>
                    html {
                        display: block;
                        overflow: hidden;
                        margin: 0;
                        padding: 0;
                        width: 100vw !important;
                        height: 100vh !important;
                    }
                    body {
                        display: block;
                        overflow: hidden;
                        position: relative;
                        width: 100vw !important;
                        height: 100vh !important;
                        outline: 10px solid #666;
                        margin: 0;
                        padding: 0;
                    }
                    #vpaid-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    #video-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    .valvoro-expanded {
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0 !important;
                        left: 0 !important;
                    }
                    
                    #iframe-slot {
                        width: 100%;
                        height: 100%
                    }
                    
                </style>
            </head>
            <body>
                <video id="video-slot"></video>
                <div id="vpaid-slot">
                    <script src="${model.content}"></script>
                </div>
            </body>
        </html>
    """
        // The localhost base URL gives the page an http origin. onPageFinished for this load then
        // starts the VPAID setup.
        webView.loadDataWithBaseURL("http://localhost/", htmlData, "text/html", null, null)
        // CreativeLoaded is posted right after the load is requested, before the page or the
        // creative has finished loading.
        vastSettings?.processingEventBus?.post(AdProcessingEvent.CreativeLoaded(buildAdData()))
    }

    /**
     * This returns playbackTime, which holds the last remaining time reported by the creative
     * until close replaces it with elapsed seconds.
     */
    override suspend fun getPosition() = playbackTime

    /**
     * Сборка расширенной информации об объявлении
     */
    private fun buildAdData(adTrackingUrl: String? = null, adTrackingFailedHttpStatus: Int? = null) =
        AdData(
            id = model.adId,
            vastUrl = model.vastUrl,
            vastSessionId = vastSettings?.sessionId,
            contentUrl = model.content,
            contentType = model.contentType,
            bannerId = model.bannerId,
            adTrackingUrl = adTrackingUrl,
            adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
            erid = model.extensions.filterIsInstance<Extension.AdTune>().firstOrNull()?.token,
            isAdPod = model.isAdPod,
            requestAdCount = AdCounter.totalCount.get(),
            playAdCount = AdCounter.pendingCount.get(),
        )

    /** @suppress */
    override suspend fun pauseAd() {
        // Like the other commands, this assumes onPageFinished has already set window.vpaidAd.
        // Calling it before applySettings throws, because webView is lateinit.
        webView.evaluateJs("window.vpaidAd.pauseAd()")
    }

    /** @suppress */
    override suspend fun resumeAd() {
        webView.evaluateJs("window.vpaidAd.resumeAd()")
    }

    /** @suppress */
    override suspend fun skipAd() = duration * 1000

    /** @suppress */
    override suspend fun seekAd(position: Long, time: Int) {
        // Seeking is not forwarded to the creative; it only sets the state back to Playing.
        mutableState.value = AdViewState.Playing
    }

    /** Принудительное завершение рекламы */
    override suspend fun startPlayback() {
        // The creative is told to stop first, and then close tears the WebView down on the main
        // thread.
        webView.evaluateJs("window.vpaidAd.stopAd()")
        close()
    }

    /** Закрытие рекламы */
    fun close() {
        // Main.immediate runs the teardown at once when already on the main thread, and the empty
        // exception handler discards any exception thrown in this block.
        launch(CoroutineExceptionHandler { _, _ -> } + Dispatchers.Main.immediate) {
            webView.clearFocus()
            removeView(webView)
            webView.destroy()
            endTime = System.currentTimeMillis()
            // Elapsed time is in whole seconds, rounded. For example, a start of 10 000 ms and an
            // end of 25 400 ms give 15.4, which becomes 15.
            playbackTime = (((endTime.toDouble() - startTime) / 1000)).roundToInt()
            mutableState.value = AdViewState.Stopped
        }
    }

    /** @suppress */
    @JavascriptInterface
    fun onAdDuration(duration: Int) {
        // A duration reported by the creative replaces the one from the model parameters, and
        // skipAd uses whichever was set last.
        this.duration = duration
    }

    /** @suppress */
    @JavascriptInterface
    fun onAdExpanded(expanded: Boolean) {
        // The expanded flag itself is not used; any change only triggers a resize to the current
        // slot size.
        resizeAd()
    }

    /** @suppress */
    @JavascriptInterface
    fun onAdRemainingTimeChanged(duration: Int) {
        // The remaining time is posted to overlay listeners and also stored as playbackTime, which
        // getPosition returns.
        vastSettings?.overlayTrackingEventBus?.post(
            AdOverlayTrackingEvent.TimeUpdate(
                duration
            )
        )
        playbackTime = duration
    }

    /** @suppress */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pause deferred by onWindowFocusChanged is done once on the next attach, and then the
        // flag is cleared.
        if (pauseOnAttach) {
            launch { pauseAd() }
            pauseOnAttach = false
        }
    }

    /** @suppress */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // D-pad center only counts as an interaction for interactive ads. Left and right are
        // forwarded to the host only while the WebView does not have focus. Every key still goes
        // to super.
        when {
            keyCode == KeyEvent.KEYCODE_DPAD_CENTER && interactive -> {
                webView.requestFocus()
                mutableState.value = AdViewState.Interaction(true)
            }
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (!webView.hasFocus()) {
                    vastSettings?.viewEventBus?.post(AdViewEvent.KeyPressed(keyCode, event))
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /** @suppress */
    @JavascriptInterface
    fun onVolumeData(volume: Double) {
        // Only crossings of zero are tracked. 0.5 then 0.0 fires AdMute, and 0.0 then 0.3 fires
        // AdUnMute. Because volume starts at 0.0, the first non-zero report fires AdUnMute.
        if (this.volume > 0 && volume == 0.0) {
            trackEvent("AdMute")
        }
        if (this.volume == 0.0 && volume > 0) {
            trackEvent("AdUnMute")
        }
        this.volume = volume
    }

    /** @suppress */
    @JavascriptInterface
    fun onVpaidVersion(version: String) {
        // This receives the result of handshakeVersion('2.0') from onPageFinished. A match against
        // any of versionPatterns accepts the creative, and anything else is treated as an error.
        if (versionPatterns.any { it.matches(version) }) return
        // On a mismatch, the error URLs are sent, then GotErrorWhileUnwrap and AdError are posted
        // in that order, and playback is stopped.
        val error = ErrorTracking.GeneralVpaidError("Incorrect VPAID version \"$version\"")
        trackError(error)
        vastSettings?.processingEventBus?.post(
            AdProcessingEvent.GotErrorWhileUnwrap(
                buildAdData(),
                error
            )
        )
        vastSettings?.processingEventBus?.post(
            AdProcessingEvent.AdError(
                buildAdData(),
                error
            )
        )
        // launch moves the stop onto the main dispatcher, because this bridge method is called on
        // a WebView thread.
        launch { startPlayback() }
    }

    /** @suppress */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus with resumeOnFocus set defers a pause to the next attach. Regaining
        // focus always resumes, whatever resumeOnFocus is.
        if (!hasWindowFocus && resumeOnFocus) {
            pauseOnAttach = true
        }
        if (hasWindowFocus) {
            launch { resumeAd() }
        }
    }

    /** Изменение размера */
    internal fun resizeAd() {
        // The guard makes the script do nothing until window.vpaidAd exists, so layout changes
        // before the page is ready are harmless. The size sent is the slot's clientWidth and
        // clientHeight in CSS pixels, with view mode "normal".
        val script = """
                if (window.vpaidAd) {
                    var box = document.querySelector('#vpaid-slot');
                    window.vpaidAd.resizeAd(box.clientWidth, box.clientHeight, "normal");
                    console.log(box.clientWidth);
                }
            """.trimIndent()

        webView.evaluateJs(script)
    }

    internal fun hitUrl(uri: Uri) {
        // Custom query params are appended first, then bracket macros are resolved from
        // extraParams, and leftover placeholders are stripped. The request is sent on the IO
        // dispatcher, and failures are reported to onTrackingFailed.
        val tracking =
            uri.toString().addQueryParams(vastSettings?.customParams).resolveBrackets(vastSettings?.extraParams)
                .stripPlaceholders()
        val preparedUri = Uri.parse(tracking)
        launch(context = Dispatchers.IO) {
            NetworkManager.requestUrl(preparedUri, vastSettings?.httpClientSettings, onTrackingFailed)
        }
    }

    /**
     * Only non-fatal failures are posted, as TrackingFailed carrying the failing URL and HTTP
     * status in AdData. Fatal ones are dropped here.
     */
    internal val onTrackingFailed: (Boolean, String, Int, Throwable?) -> Unit = { isFatal, adTrackingUrl, statusCode, error ->
        if (!isFatal) {
            vastSettings?.processingEventBus?.post(
                AdProcessingEvent.TrackingFailed(buildAdData(adTrackingUrl, statusCode), error)
            )
        }
    }

    companion object {
        val defaultValue = KeyEvent.KEYCODE_UNKNOWN
    }

    /**
     * This client is assigned to the WebView in applySettings and drives the VPAID setup once the
     * page has loaded.
     */
    private val webViewClient = object : WebViewClient() {
        // Once any navigation has been intercepted, later onPageFinished calls skip the VPAID
        // setup, so initAd is not run a second time.
        private var urlOverridden = false

        // Every navigation the page attempts is treated as a click-through and handed to
        // showDialog. Returning true keeps the WebView on the ad page.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            showDialog(Uri.parse(url))
            urlOverridden = true
            return true
        }

        // This is the request-based overload; it takes the same path as the string overload.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            showDialog(request.url)
            urlOverridden = true
            return true
        }

        /**
         * Запускаем взаимодействие с дом-деревом и подключение ссылок
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!urlOverridden) {
                // The creative script must define getVPAIDAd globally, and every later script here
                // calls methods on window.vpaidAd.
                webView.evaluateJs("window.vpaidAd = window.getVPAIDAd()")
                // Each subscription goes through the controller. AdClickThru and AdError are wired
                // separately below because they carry arguments.
                eventController.subscribeVpaidEvent(VPAIDEvents.AdLoaded)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdStarted)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdSkipped)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdPaused)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdPlaying)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdImpression)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdStopped)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdVideoFirstQuartile)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdVideoMidpoint)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdVideoThirdQuartile)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdVideoComplete)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdUserAcceptInvitation)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdUserMinimize)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdUserClose)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdVolumeChange)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdDurationChange)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdExpandedChange)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdRemainingTimeChange)
                eventController.subscribeVpaidEvent(VPAIDEvents.AdSkippableStateChange)

                // Each callback function is defined before the subscribe call that names it, and
                // it forwards its arguments to the androidVpaidEvents bridge.
                webView.evaluateJs(
                    """
            var onAdClickThruCallback = function(url, id, playerHandles){
                androidVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """
                )
                webView.evaluateJs(
                    "window.vpaidAd.subscribe(onAdClickThruCallback, \"AdClickThru\", null)"
                )
                webView.evaluateJs(
                    """
            var onAdErrorCallback = function(message){
                androidVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """
                )
                webView.evaluateJs(
                    "window.vpaidAd.subscribe(onAdErrorCallback, \"AdError\", null)"
                )
                // Newlines and tabs are removed, and JSONObject.quote then makes a JSON string
                // literal that is also valid JavaScript. For example, a\n\tb becomes "ab".
                val trimmedParameters = model.parameters.creativeData.filterNot { (it == '\n') || (it == '\t') }
                val script =
                    """var creativeData = { AdParameters: ${JSONObject.quote(trimmedParameters)}}"""
                webView.evaluateJs(script)
                // creativeData and environmentVars are page globals, and they have to exist before
                // the initAd script below refers to them.
                val script2 = """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true
            };"""
                webView.evaluateJs(script2)
                with(webView) {
                    // The handshake result goes back through the bridge to onVpaidVersion, which
                    // may stop the ad on a version mismatch.
                    evaluateJs("androidVpaidView.onVpaidVersion(window.vpaidAd.handshakeVersion('2.0'));")
                    // The view mode and bitrate are inserted into the script as text: the mode
                    // inside quotes and the bitrate as a bare value.
                    val ext = model.parameters.vpaidViewMode.value
                    val script = """
            var box = document.querySelector('#vpaid-slot');
            window.vpaidAd.initAd(
                box.clientWidth, 
                box.clientHeight, 
                "$ext", 
                ${model.parameters.bitrate}, 
                creativeData, 
                environmentVars
            );
        """.trimIndent()
                    evaluateJs(script)
                    // After initAd, the current slot size is sent again through resizeAd.
                    resizeAd()
                }
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
            // Only an HTTP error on the creative script itself counts. Errors on any other
            // resource the page loads are ignored.
            val errorUri = try {
                Uri.parse(model.content)
            } catch (_: Exception) {
                return
            }
            if (request?.url == errorUri) {
                when {
                    // A 404 is reported as MediaFileNotFoundError, and any other status as
                    // UndefinedVastError. Both send the error URLs and post AdError with the ad
                    // data.
                    errorResponse.statusCode == 404 -> {
                        trackError(ErrorTracking.MediaFileNotFoundError())
                        vastSettings?.processingEventBus?.post(AdProcessingEvent.AdError(buildAdData(), ErrorTracking.MediaFileNotFoundError()))
                    }
                    else -> {
                        trackError(ErrorTracking.UndefinedVastError())
                        vastSettings?.processingEventBus?.post(AdProcessingEvent.AdError(buildAdData(), ErrorTracking.UndefinedVastError()))
                    }
                }
                // Listeners on the view bus are told that this view failed, and then the WebView
                // is torn down.
                vastSettings?.viewEventBus?.post(AdViewEvent.AdError(this@VPaidView))
                close()
            }
        }
    }

    /**
     * Last volume reported by the creative, starting at 0.0, which onVolumeData compares against
     * to detect mute and unmute.
     */
    private var volume = 0.0
    /**
     * Internal and never set in this class; while false, losing window focus does not defer a
     * pause.
     */
    internal var resumeOnFocus = false
    private var pauseOnAttach = false
    /**
     * In seconds, from the model or from onAdDuration. skipAd returns it times 1000, so 30 gives
     * 30000.
     */
    private var duration = 0
    private var playbackTime = 0
    /**
     * close reads this, but this class never assigns it.
     */
    internal var startTime = 0L
    private var endTime = 0L
    private var interactive = false

    /**
     * Null when applySettings received settings that are not VastSettings, and then every bus post
     * and tracking parameter lookup is skipped through the safe calls.
     */
    internal var vastSettings: VastSettings? = null
    private lateinit var eventController: VPaidEventController
    internal lateinit var model: VPaidModel
    internal lateinit var webView: WebView
    /**
     * Assigned only in applySettings, so trackEvent called before that throws.
     */
    private lateinit var vastEventMap: Map<String, TrackingEvent>

    /**
     * Because this is a SupervisorJob, one child's failure leaves the others running, and release
     * cancels them all through the coroutine context.
     */
    private val job = SupervisorJob()
    private val dispatchContext = Dispatchers.Main + job
    override val coroutineContext: CoroutineContext
        get() = dispatchContext

    /**
     * Runs after all property initializers above. It makes the container focusable so that
     * onKeyDown gets D-pad keys until the WebView takes focus.
     */
    init {
        isFocusableInTouchMode = true
        requestFocus()
    }
}
