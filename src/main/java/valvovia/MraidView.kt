/*
 * Shows HTML ad markup in a WebView inside a full-size FrameLayout and injects a bundled mraid.js
 * script into that markup. loadAd must run first: it stores the ad data and settings and creates
 * the WebView and JsInjector. adState, hideAd and close read these lateinit values, so calling
 * them earlier throws. The adState setter writes the state into the settings object and also
 * pushes it to the page through JsInjector. release destroys the WebView only after it has been
 * created.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.belroro.R
import ru.valvoro.models.ErrorTracking

@Suppress("UseExpressionBody")
@SuppressLint("SetJavaScriptEnabled")
class MraidView(context: Context) : FrameLayout(context), AdView {

    @JvmField
    val stateStore: PlayerStateFlow = StateFlowFactory.d(AdPlayEvent.a)

    @JvmField
    val stateFlow: StateFlowHolder = ErrorSupport.i(stateStore)

    lateinit var webView: WebView

    lateinit var jsInjector: JsInjector

    private var adData: AdData? = null

    lateinit var mraidSettings: GestureSource

    /**
     * State lives in the settings object, which must be a MraidSettingsImpl or the cast throws
     * ClassCastException.
     */
    var adState: AdState
        get() = (mraidSettings as MraidSettingsImpl).adState
        set(value) {
            (mraidSettings as MraidSettingsImpl).adState = value
            jsInjector.setState(value)
        }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        LayoutInflater.from(context).inflate(R.layout.view_mraid_v, this, true)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        id = View.generateViewId()
    }

    override suspend fun close() {
        hideAd()
    }

    override fun trackError(error: ErrorTracking) {

    }

    /**
     * A null value counts as "none". Any string other than "portrait" or "landscape", "none"
     * included, gives SCREEN_ORIENTATION_UNSPECIFIED. The provider must return an Activity or the
     * cast throws.
     */
    private fun setOrientationProperties(orientation: String?) {
        val realOrientation =
            when (orientation ?: "none") {
                "none" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        ((mraidSettings as MraidSettingsImpl).activityProvider.invoke() as Activity).requestedOrientation = realOrientation
    }

    private val displaySize: DisplaySize
        get() {
            // Uses the deprecated defaultDisplay and getSize to get the whole display in pixels,
            // then converts each side with pxToDp and truncates it with toInt.
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            val display = windowManager.defaultDisplay
            val size = Point()
            @Suppress("DEPRECATION")
            display.getSize(size)
            val widthDP = ContentRegistry.pxToDp(context, size.x)
            val heightDP = ContentRegistry.pxToDp(context, size.y)
            return DisplaySize(widthDP.toInt(), heightDP.toInt())
        }

    private val selfSize: DisplaySize
        get() {
            // Uses the parent's size rather than this view's. It falls back to 0 when there is no
            // parent or the parent is not a ViewGroup.
            val paddingX = ContentRegistry.pxToDp(context, (this.parent as? ViewGroup)?.width ?: 0)
            val paddingY = ContentRegistry.pxToDp(context, (this.parent as? ViewGroup)?.height ?: 0)
            return DisplaySize(paddingX.toInt(), paddingY.toInt())
        }

    override suspend fun loadAd(
        ad: Any,
        settings: AdSettingsHolder,
        id: Int
    ) {
        // Wrong argument types throw ClassCastException here, before any WebView exists.
        adData = ad as AdData
        mraidSettings = settings as GestureSource
        webView = WebView(context).apply {
            clearCache(true)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            isFocusable = true
            isFocusableInTouchMode = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = WebViewClientAdapter(1, this@MraidView)
            this.id = View.generateViewId()
            with(this.settings) {
                // JavaScript must be on for the injected MRAID script to run. File and content
                // access are off, nothing is cached, and mixed HTTP content on the HTTPS page is
                // refused.
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                mediaPlaybackRequiresUserGesture = false
            }
        }
        jsInjector = JsInjector(webView)
        // With no markup nothing is loaded, but the state below is still set to default.
        adData?.markup?.let {
            val mraidJS = getMraidJS()
            val injectionJS = "<script>$mraidJS</script>"

            // Insert the MRAID script before the first script tag, else before </head>, else before </html>
            val insertPosition = scriptTagRegex.find(it)?.range?.first
                ?: headCloseRegex.find(it)?.range?.first
                ?: htmlCloseRegex.find(it)?.range?.first

            // When no pattern matches, the position falls back to 0 and the script is prepended.
            // For example, "<p>x</p>" becomes "<script>…</script><p>x</p>".
            val updatedHtml =
                it.substring(0, insertPosition ?: 0) + injectionJS + it.substring(insertPosition ?: 0)
            // The fixed HTTPS base URL gives relative URLs in the markup an origin to resolve
            // against. No history URL is passed.
            webView.loadDataWithBaseURL("https://valvoro.tv", updatedHtml, "text/html", "UTF-8", null)
        }
        (mraidSettings as MraidSettingsImpl).adState = AdState.default
    }

    private fun getMraidJS(): String {
        // "</script" is replaced case-insensitively with "<\/script" so that text inside mraid.js
        // cannot end the injected script element early.
        return context.assets.open("mraid.js").bufferedReader().use { it.readText() }
            .replace("</script", "<\\/script", true)
    }

    override suspend fun getChildren(): Any {
        return listOf(this)
    }

    override suspend fun getSkipOffset(): Any? {
        // Returns the first SkipOffsetItem's offset, or null when there is no ad data or no such
        // creative.
        return adData?.creatives?.filterIsInstance<SkipOffsetItem>()?.firstOrNull()?.offset
    }

    override suspend fun getClickUrl(): String? {
        return adData?.clickUrl
    }

    fun hideAd() {
        val isInterstitial = (mraidSettings as MraidSettingsImpl).placementType == AdFormat.interstitial
        // The ad is torn down when it is loading, already hidden, or in the default state and not
        // interstitial. It stops loading, sets hidden through the setter so the page is told,
        // clears the WebView's parent and dispatches an action to the creative data.
        if (adState == AdState.loading || (adState == AdState.default && !isInterstitial) || adState == AdState.hidden) {
            webView.apply {
                stopLoading()
                adState = AdState.hidden
                if (webView.parent != null) {
                    (webView.parent as ViewGroup).removeAllViews()
                }
                (mraidSettings as MraidSettingsImpl).creativeData?.dispatch(ActionSource2(this@MraidView))
            }
        } else if (adState != AdState.default && adState != AdState.expanded) {
            adState
        }
        // This launch runs whichever branch was taken above.
        CoroutineBuilders.launch(IoDispatcher2.instance, null, null, WebViewAttachContinuation(this, null, 0), 3)
    }

    override suspend fun getMarkup(): String? {
        return adData?.markup
    }

    override suspend fun onStart() {}

    override suspend fun onTick(p: Long, id: Int) {
        // Runs WebViewAttachContinuation with label 1 on the main dispatcher and suspends until it
        // completes.
        CoroutineBuilders.withContext(Dispatchers.Main, WebViewAttachContinuation(this, null, 1))
    }

    override fun getState(): SubscriberState {
        return stateFlow
    }

    override suspend fun getMediaUrl(): String? {
        return adData?.creatives?.filterIsInstance<MediaFileItem>()?.firstOrNull()?.url
    }

    override suspend fun getDuration(): Int {
        return 0
    }

    override suspend fun getExtra(): Any? = null

    override suspend fun getMimeType(): String {
        return "text/html"
    }

    override fun onDetachedFromWindow() {
        // Children, including any WebView, are removed before the superclass handles detachment.
        removeAllViews()
        super.onDetachedFromWindow()
    }

    override fun release() {
        // The check keeps release from throwing when loadAd never ran.
        if (::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    companion object {
        @JvmField
        val scriptTagRegex = """<script\b""".toRegex(RegexOption.IGNORE_CASE)

        @JvmField
        val headCloseRegex = """</head\s*>""".toRegex(RegexOption.IGNORE_CASE)

        @JvmField
        val htmlCloseRegex = """</html\s*>""".toRegex(RegexOption.IGNORE_CASE)
    }
}
