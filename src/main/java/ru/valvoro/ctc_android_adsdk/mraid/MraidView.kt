/*
 * MraidView shows an MRAID ad creative in a WebView inside a FrameLayout and reports its lifecycle
 * through a StateFlow. applySettings must run first: it stores the ad data and settings, builds
 * and configures the WebView, starts loading the HTML and sets the MRAID state to default. play
 * later attaches the WebView if the state allows it. When the page finishes loading, the inner
 * client sends the placement type, supported features, state, sizes and positions to the page's
 * mraid object through JavaScriptInjector, then fires the ready and viewable events. Navigations
 * requested by the creative are routed by URL authority to settings callbacks or to close.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.extensions.convertPxToDp
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Extension

import tv.valvoro.ads.listeners.AdViewEvent

class MraidView(context: Context) : FrameLayout(context), AdView {
    /**
     * Reading adState, or calling close or play, before applySettings throws, because this field
     * and webView are still uninitialized.
     */
    lateinit var mraidSettings: MraidSettings
    private lateinit var webView: WebView
    private lateinit var jsInjector: JavaScriptInjector
    /**
     * Stays null until applySettings, so the content and id getters return null before that.
     */
    private var mraidData: MraidData? = null

    private val adState: MraidState get() = mraidSettings.adState
    /**
     * Reads the default display size in pixels, converts each side with convertPxToDp and
     * truncates it to Int; it is recomputed on every access.
     */
    private val displaySize: Size
        get(){
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = convertPxToDp(context, size.x).toInt()
            val height = convertPxToDp(context, size.y).toInt()
            return Size(width, height)
        }
    /**
     * Uses the parent's dimensions, not this view's; each side is 0 when the parent is not a
     * ViewGroup.
     */
    private val selfSize: Size
        get(){
            val parent = parent
            val width = convertPxToDp(context, (parent as? ViewGroup)?.width ?: 0).toInt()
            val height = convertPxToDp(context, (parent as? ViewGroup)?.height ?: 0).toInt()
            return Size(width, height)
        }

    /**
     * Starts as Playing; close is the only place that moves it, to Stopped.
     */
    private val adStateFlow: MutableStateFlow<AdViewState> = MutableStateFlow(AdViewState.Playing)
    private val stateFlow: StateFlow<AdViewState> = adStateFlow.asStateFlow()

    init {
        // attachToRoot is true, so the inflated layout becomes children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_mraid, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        id = View.generateViewId()
    }

    override val state: StateFlow<AdViewState>
        get() = stateFlow
    override suspend fun prepareAdUrl() = "text/html"

    override suspend fun getAdContent() = mraidData?.data

    override suspend fun applySettings(data: Any?, settings: AdSettings) {
        // These are unchecked casts: null data or any other type throws here, before the WebView
        // exists.
        mraidData = data as MraidData
        mraidSettings = settings as MraidSettings

        // A new WebView is created on each call and is not added to the hierarchy until play.
        webView = WebView(context).apply {
            clearCache(true)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            isFocusable = true
            isFocusableInTouchMode = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = AdSdkWebViewClient()
            id = View.generateViewId()
        }

        with(webView.settings) {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)
            domStorageEnabled = true
            allowFileAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            mediaPlaybackRequiresUserGesture = false
        }

        jsInjector = JavaScriptInjector(webView)

        // The asset base URL makes relative references resolve against app assets; with null HTML
        // nothing loads and onPageFinished never initializes mraid.
        mraidData?.data?.let { mraidHtml ->
            val baseUrl = "file:///android_asset/"
            webView.loadDataWithBaseURL(baseUrl, mraidHtml, "text/html", null, null)
        }

        // Set right after loading starts, so onPageFinished reports default to the page.
        mraidSettings.adState = MraidState.default
    }

    /**
     * Tears the ad down only in loading or hidden state, or in default state for non-interstitial
     * placements; in every state the flow still becomes Stopped.
     */
    fun close() {
        if (adState == MraidState.loading
            || adState == MraidState.default && mraidSettings.placementType != PlacementType.interstitial
            || adState == MraidState.hidden) {
            webView.stopLoading()
            // The page is told it is hidden before the WebView is detached.
            setAdState(MraidState.hidden)
            if (webView.parent != null) {
                (webView.parent as ViewGroup).removeAllViews()
            }
            // When play attached the WebView, its parent is this view, so the inflated layout
            // children are removed as well.
            mraidSettings.viewEventBus?.post(AdViewEvent.AdFinished(this))
        } else if (adState == MraidState.default || adState == MraidState.expanded) {

        } else if (adState == MraidState.resized) {

        }

        // Runs on a GlobalScope coroutine, so Stopped is published asynchronously after close
        // returns.
        GlobalScope.launch {
            adStateFlow.value = AdViewState.Stopped
        }
    }

    override suspend fun startPlayback() {
        // Starting playback ends the ad through close.
        close()
    }

    override suspend fun onAdStarted() = listOf(this)

    override suspend fun onAdCompleted() {
    }

    override suspend fun onAdError(): Throwable? {
        return null
    }

    /**
     * Takes the token of the first AdTune extension; null if there is none or no data.
     */
    override suspend fun getAdId() = mraidData?.adSettings?.filterIsInstance<Extension.AdTune>()?.firstOrNull()?.token

    override suspend fun getPosition() = 0

    override suspend fun play(position: Long, duration: Int){
        // View changes happen on the main thread. The parent check keeps repeated calls from
        // adding the WebView twice.
        withContext(Dispatchers.Main) {
            if (adState == MraidState.default ||
                adState == MraidState.expanded ||
                adState == MraidState.resized) {
                if (webView.parent == null) addView(webView)
            }
        }
    }

    override suspend fun skipAd() = 0
    override suspend fun requestAd() = mraidData?.data
    override suspend fun resumeAd() {}
    override suspend fun pauseAd() {}
    /**
     * Seeking ignores the position and just re-runs play.
     */
    override suspend fun seekAd(positionMs: Long, totalDurationMs: Int) = play(positionMs, totalDurationMs)
    override suspend fun getBannerId() = mraidData?.adSettings?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId

    override suspend fun getAdParameters() = mraidData?.adParameters

    /**
     * Detaching drops the WebView from the hierarchy without destroying it; release does that.
     */
    override fun onDetachedFromWindow() {
        removeAllViews()
        super.onDetachedFromWindow()
    }

    override fun release() {
        // Guards a release that arrives before applySettings created the WebView.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    /**
     * Keeps the stored state and the page's mraid state in step.
     */
    private fun setAdState(value: MraidState) {
        mraidSettings.adState = value
        jsInjector.setState(value)
    }

    /**
     * null and "none" map to UNSPECIFIED, and so does any unrecognised string; activityContext
     * must return an Activity or the cast throws.
     */
    private fun setOrientationProperties(forceOrientation: String?) {
        var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        when(forceOrientation ?: "none") {
            "none" -> screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            "portrait" -> screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        (mraidSettings.activityContext.invoke() as Activity).requestedOrientation = screenOrientation
    }

    private inner class AdSdkWebViewClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            webView.visibility = VISIBLE

            super.onPageFinished(view, url)

            with(jsInjector) {
                // The placement type is inserted into the JS through its string form.
                evaluate("mraid.setPlacementType('${mraidSettings.placementType}');")

                val features = mraidSettings.supportedFeatures
                features.forEach { feat ->
                    evaluate("mraid.setSupports('${feat.mraidName}', true);")
                }
                // All properties are sent before fireReadyEvent, so the creative sees them when
                // ready fires.
                setState(adState)

                displaySize.let {
                    evaluate("mraid.setScreenSize(${it.width}, ${it.height});")
                }

                // Max size and both positions come from the parent size with origin 0,0; a 360x640
                // dp parent gives setMaxSize(360,640) and setCurrentPosition(0, 0, 360, 640).
                selfSize.let {
                    Log.d("JavaScriptInjector", "maxSize: width = ${it.width}-height = ${it.height}")
                    evaluate("mraid.setMaxSize(${it.width},${it.height});")
                }

                displaySize.let {
                    evaluate("mraid.setExpandSize(${it.width}, ${it.height});")
                }

                selfSize.let {
                    // Inside run, it still refers to the Size from let, so the numbers come from
                    // that Size.
                    AdPosition(it).run {
                        evaluate("mraid.setCurrentPosition(0, 0, ${it.width}, ${it.height});")
                    }
                }

                selfSize.let {
                    AdPosition(it).run {
                        evaluate("mraid.setDefaultPosition(0, 0, ${it.width}, ${it.height});")
                    }
                }

                evaluate("mraid.fireReadyEvent();")
                evaluate("mraid.fireViewableChangeEvent(true);")
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val parsedUrl = Uri.parse(url)
            when(parsedUrl.authority ?: return false) {
                "open" -> {
                    // Without a url parameter the WebView loads the URL. The URL is shown only if
                    // the completion callback reports true. With no callback nothing happens, but
                    // true is still returned.
                    val url = parsedUrl.getQueryParameter("url") ?: return false
                    mraidSettings.completionCallback?.invoke { isShown: Boolean ->
                        if (isShown) {
                            mraidSettings.showUrlHandler(url)
                        }
                    }
                }
                "close" -> {
                    close()
                }
                "expand" -> {

                }
                "setOrientationProperties" -> {

                }
                "playVideo" -> {
                    // A missing url parameter is passed on as an empty string.
                    val videoUrl = parsedUrl.getQueryParameter("url") ?: ""
                    mraidSettings.playVideoHandler(videoUrl)
                }
                "createCalendarEvent" -> {

                }
                else -> return false
            }
            return true
        }
    }
}
