/*
 * Hosts a VPAID creative in a WebView inside this FrameLayout and exposes it as an ad player. bind
 * must run first. It reads the model, maps VAST tracking types to VPAID event names, and
 * configures the WebView with two JavaScript interfaces. It then loads a page whose script tag
 * points at the creative's script URL. The page calls back through the @JavascriptInterface
 * methods, which update fields, notify the listener, or fire tracking URLs through fireVastEvent
 * and trackUri. Player state is published through a MutableStateFlow. Background work runs on this
 * view's own coroutine context, which release cancels after destroying the WebView.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import ru.valvoro.models.ErrorTracking

internal class VpaidAdView2(context: Context) :
  FrameLayout(context),
  AdPlayer,
  CoroutineScope2 {
  /**
   * Created in bind. Any method that touches it before bind throws, which is why release checks
   * isInitialized.
   */
  private lateinit var webView: WebView
  /**
   * Registered with the page as "androidVpaidEvents".
   */
  private lateinit var eventController: VpaidJsBridge
  /**
   * Assigned only when bind receives a VPaidModel. Getters that read it throw until then.
   */
  private lateinit var model: VPaidModel
  /**
   * Null when bind's config is not an AdConfig; every listener call is null-safe, so those events
   * are dropped.
   */
  private var adListener: AdConfig? = null
  /**
   * Keyed by VPAID event name. fireVastEvent uses the entry only to pick which tracking type to
   * fire.
   */
  private lateinit var vastEventMap: Map<String, ConfigHolder?>
  /**
   * Starts as AdPlayEvent. It is updated on touch release, on D-pad center for interactive
   * creatives, and on seek.
   */
  private val playerState: PlayerStateFlow = MutableStateFlow(AdPlayEvent)
  /**
   * Held in seconds: getAdDurationMillis multiplies it by 1000. It comes from the model in bind
   * and is overwritten by onAdDuration.
   */
  private var adDuration = 0
  private var adPosition: Int = 0
  /**
   * Last volume reported by the page. Because it starts at 0.0, the first positive report fires
   * AdUnmute.
   */
  private var volume: Double = 0.0
  /**
   * Set when window focus is lost while wasPlaying is true, and consumed in onAttachedToWindow.
   */
  private var pendingResume = false
  /**
   * Taken from the creative's EnabledState. It controls WebView clickability and focus, and D-pad
   * center handling.
   */
  private var interactive = false
  /**
   * Read only by onWindowFocusChanged in this class.
   */
  var wasPlaying = false
  var lastUpdateTime = 0L

  /**
   * The default dispatcher plus a fresh job from newJob; release cancels this context, which stops
   * the work launched below.
   */
  override val coroutineContext: CoroutineContext =
    DefaultDispatcher.dispatcher.plus(ComposeSerialUtils.newJob())

  val stateHolder = playerState.asStateFlow()

  /**
   * Focus is needed so D-pad keys reach onKeyDown.
   */
  init {
    isFocusableInTouchMode = true
    requestFocus()
  }

  val viewCallback = ViewCallback(3, this)

  private val vpaidWebViewClient = VpaidWebViewClient2(this)

  override fun getState(): LifecycleSubscriber {
    return stateHolder
  }

  /**
   * Returns the URL of the first MediaFileItem among the creative items, or null when there is
   * none.
   */
  override suspend fun getMediaUrl(): String? {
    return model.creativeItems.mapNotNull { it as? MediaFileItem }.firstOrNull()?.url
  }

  /**
   * Asks the creative to stop, then launches the state update with false.
   */
  override suspend fun stopAd() {
    webView.evaluateOnView("window.vpaidAd.stopAd()")
    playAdInBackground(false)
  }

  override suspend fun getContentType(): String? {
    return model.adType
  }

  override suspend fun getAdTrackers(): List<String> {
    return kotlin.collections.a.c(this)
  }

  override suspend fun getAdId(): String? {
    return model.scriptUrl
  }

  /**
   * Launches StateUpdateJob on the immediate dispatcher with an error handler, passing z through
   * unchanged.
   */
  fun playAdInBackground(z: Boolean) {
    CoroutineBuilders.launch(
      this,
      DefaultDispatcher.dispatcher.immediate.plus(
        CoroutineErrorHandler(CoroutineKeys.handlerKey, 1)
      ),
      null,
      StateUpdateJob(this, z, null),
      2
    )
  }

  /**
   * Returns without changing any state when ad is not a VPaidModel, which leaves webView and model
   * uninitialized.
   */
  override suspend fun bind(
    ad: Any?,
    config: AdListener?,
    position: Int,
  ) {
    model = ad as? VPaidModel ?: return

    // Starts from the model's duration; the creative may replace it later through onAdDuration.
    adDuration = model.mediaInfo.duration
    adListener = config as? AdConfig
    adPosition = position
    // Uses the first EnabledState item; with none, the creative is treated as non-interactive.
    interactive =
      model.creativeItems.filterIsInstance<EnabledState>().firstOrNull()?.enabled
        ?: false
    // Reported before the WebView exists or the script has loaded.
    adListener?.secondaryEventSink?.launchRequest(PlaybackStartedEvent())

    // Maps VAST tracking events to the VPAID event names reported by the creative
    val eventMap = mutableMapOf<String, ConfigHolder?>()
    // Only the listed types get a key, and others are ignored. If two trackers share a type, the
    // later one stays in the map, but fireVastEvent still fires both.
    model.trackingEvents.forEach {
      when(it?.config) {
        VastEventType.Start -> {
          eventMap["AdStarted"] = it
        }
        VastEventType.Skip -> {
          eventMap["AdSkipped"] = it
        }
        VastEventType.Resume -> {
          eventMap["AdVideoStart"] = it
        }
        VastEventType.Firstquartile -> {
          eventMap["AdVideoFirstQuartile"] = it
        }
        VastEventType.Midpoint -> {
          eventMap["AdVideoMidpoint"] = it
        }
        VastEventType.Thirdquartile -> {
          eventMap["AdVideoThirdQuartile"] = it
        }
        VastEventType.Complete -> {
          eventMap["AdVideoComplete"] = it
        }
        VastEventType.AcceptInvitation -> {
          eventMap["AdUserAcceptInvitation"] = it
        }
        VastEventType.Minimize -> {
          eventMap["AdUserMinimize"] = it
        }
        VastEventType.Close -> {
          eventMap["AdUserClose"] = it
        }
        VastEventType.Pause -> {
          eventMap["AdPaused"] = it
        }
        VastEventType.Playing -> {
          eventMap["AdPlaying"] = it
        }
        VastEventType.Mute -> {
          eventMap["AdMute"] = it
        }
        VastEventType.Unmute -> {
          eventMap["AdUnmute"] = it
        }
        else -> {
        }
      }
    }
    vastEventMap = eventMap.toMap()

    // A new WebView is built on each bind.
    webView = WebView(context)
    webView.apply {
      setBackgroundColor(Color.TRANSPARENT)
      setLayerType(View.LAYER_TYPE_HARDWARE, null)
      // Non-interactive creatives get neither clicks nor focus.
      isClickable = interactive
      isFocusable = interactive
      isFocusableInTouchMode = interactive
    }

    eventController = VpaidJsBridge(webView, this)

    webView.apply {
      // Only methods marked @JavascriptInterface on this view are callable from page JavaScript as
      // androidVpaidView.
      addJavascriptInterface(this@VpaidAdView2, "androidVpaidView")
      addJavascriptInterface(eventController, "androidVpaidEvents")

      // Every layout change re-sends the slot size to the creative.
      addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        resizeAd()
      }

      webChromeClient = VpaidChromeClient2(this@VpaidAdView2)

      // Together with LOAD_NO_CACHE below, the creative script is fetched fresh rather than served
      // from the WebView cache.
      clearCache(true)
      layoutParams =
        FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
        )

      isScrollContainer = false
      isVerticalScrollBarEnabled = false
      isHorizontalScrollBarEnabled = false
      setInitialScale(1)

      id = View.generateViewId()

      webViewClient = vpaidWebViewClient

      // On ACTION_UP, publishes an interaction event. Returning false lets the WebView still
      // handle the touch.
      setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
          MotionEvent.ACTION_UP -> {
            val interactionEvent: Any =
              AdInteractionEvent()
            playerState.updateState(null, interactionEvent)
          }
        }
        false
      }

      settings.apply {
        // The creative is a script, so nothing plays without JavaScript.
        javaScriptEnabled = true

        // Lets the creative start media without a user tap.
        mediaPlaybackRequiresUserGesture = false

        // Together with allowFileAccess and allowContentAccess below, the page cannot read local
        // files or content URIs.
        allowUniversalAccessFromFileURLs = false
        allowFileAccessFromFileURLs = false

        loadWithOverviewMode = true
        useWideViewPort = true
        cacheMode = WebSettings.LOAD_NO_CACHE
        setSupportZoom(false)

        // DOM storage is enabled for the page's scripts.
        domStorageEnabled = true

        allowFileAccess = false
        allowContentAccess = false

        mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mediaPlaybackRequiresUserGesture = false
      }
    }

    addView(webView)

    // htmlEncode escapes quotes and angle brackets so the URL cannot leave the src attribute. A
    // null URL gives an empty src.
    val scriptSrc = TextUtils.htmlEncode(model.scriptUrl.orEmpty())
    // Both slots fill the viewport. The creative script loads inside vpaid-slot, whose client size
    // resizeAd later reads.
    val html =
      """
        <html>
            <head>
                <link rel="icon" href="data:,">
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
                    <script src="$scriptSrc"></script>
                </div>
            </body>
        </html>
    """
  // The fixed https base URL gives the page that origin, and the creative script's relative URLs
  // resolve against it.
  webView.loadDataWithBaseURL(
    "https://vpaid-player.example",
    html,
    "text/html",
    "UTF-8",
    null
  )

  // Fired as soon as loading is requested; WebView loading is asynchronous, so the script may not
  // have run yet.
  adListener?.config?.onAdEvent(AdLoadedEvent(buildAdInfo()))
  }

  override suspend fun getAdTitle(): String? {
    return model.title
  }

  override suspend fun getAdSubtitle() {
  }

  /**
   * Both arguments are ignored; only AdPlayEvent is published.
   */
  override suspend fun seekAd(
    milliseconds: Long,
    absoluteSeconds: Int,
  ) {
    val playEvent: Any = AdPlayEvent
    playerState.updateState(null, playEvent)
  }

  override fun reportError(errorTracking: ErrorTracking) {
    val variables = mutableMapOf<String, String?>()
    variables.putAll(adListener?.headers ?: mapOf())
    // Set after the headers are copied, so it replaces any header already using this key.
    variables["[ERRORCODE]"] = errorTracking.a().toString()

    // Each error URL gets macro replacement, then default parameters, then stripTemplateTags. The
    // results are sent from the IO scope.
    val links =
      model.errorUrls
        .map { replaceMacros(it, variables) }
        .map { appendDefaultParams(it, adListener?.defaultParams) }
        .map(::stripTemplateTags)

    CoroutineBuilders.launch(
      this,
      CoroutineScopes.io,
      null,
      ContinuationLambda2(links, this, null, 23),
      2
    )
  }

  override suspend fun getAdSkipOffset(): Boolean? {
    return model.skippable
  }

  /**
   * For example, an adDuration of 30 gives 30000.
   */
  override suspend fun getAdDurationMillis(): Int {
    return adDuration * 1000
  }

  override suspend fun getAdDurationSeconds(): String? {
    return model.mediaTime
  }

  /**
   * The guard covers release before bind. Cancelling the context then stops jobs still running on
   * this scope.
   */
  override fun release() {
    if (::webView.isInitialized) {
      webView.destroy()
    }
    FeatureTrace.cancel(coroutineContext, null)
  }

  /**
   * Does nothing until the creative has set window.vpaidAd. It passes vpaid-slot's client width
   * and height with the "normal" view mode.
   */
  fun resizeAd() {
    val resizeJs =
      """
                if (window.vpaidAd) {
                    var box = document.querySelector('#vpaid-slot');
                    window.vpaidAd.resizeAd(box.clientWidth, box.clientHeight, "normal");
                    console.log(box.clientWidth);
                }
            """.trimIndent()
    webView.evaluateOnView(resizeJs)
  }

  fun buildAdInfo(
    testMode: Int? = null,
    testComment: String? = null,
  ): tv.valvoro.ads.entries.AdData {
    return tv.valvoro.ads.entries.AdData(
      banner = model.bannerId,
      title = model.title,
      sessionId = adListener?.sessionId,
      id = model.scriptUrl,
      type = model.adType,
      mediaTime = model.mediaTime,
      testMode = testMode,
      testComment = testComment,
      url = model.creativeItems.filterIsInstance<MediaFileItem>().firstOrNull()?.url,
      urlLowest = model.skippable,
      position = adPosition,
      contentType = YuidGenerator.counter.get()
    )
  }

  // Player Event Callbacks
  @JavascriptInterface
  fun onAdExpanded(isExpanded: Boolean) {
    // The expansion flag is ignored, and the view resizes either way.
    resizeAd()
  }

  // Rejects creatives whose VPAID version matches none of the supported patterns
  @JavascriptInterface
  fun onVpaidVersion(version: String) {
    if (!VpaidVersions.supported.any { pattern ->
        pattern.e(version)
      }
    ) {
      // Error URLs receive the generic error, while the failure and error events carry the message
      // that names the version; the cleanup job is launched after both events.
      val error =
        ErrorTracking.GeneralVpaidError("General VPAID error")
      reportError(error)

      val error2 =
        ErrorTracking.GeneralVpaidError(
          "Incorrect VPAID version \"$version\""
        )
      adListener?.config?.onAdEvent(
        AdFailureEvent(buildAdInfo(), error2)
      )

      adListener?.config?.onAdEvent(
        AdErrorEvent(buildAdInfo(), error2)
      )
      CoroutineBuilders.launch(this, null, null, MultiStepSuspendLambda(this, null, 22), 3)
    }
  }

  @JavascriptInterface
  fun onAdDuration(duration: Int) {
    // From here on, getAdDurationMillis reflects the creative's own value.
    adDuration = duration
  }

  @JavascriptInterface
  @Suppress("unused")
  fun onAdRemainingTimeChanged(timeLeft: Int) {
    // The remaining time is passed on unchanged.
    adListener?.secondaryEventSink?.launchRequest(
      AdTimeEvent(timeLeft)
    )
  }

  @JavascriptInterface
  fun onVolumeData(newVolume: Double) {
    // Only zero crossings fire: 0.4 to 0.0 fires AdMute, 0.0 to 0.7 fires AdUnmute, and 0.4 to 0.6
    // fires nothing.
    if (volume > 0 && newVolume == 0.0) {
      fireVastEvent("AdMute")
    }
    if (volume == 0.0 && newVolume > 0) {
      fireVastEvent("AdUnmute")
    }
    volume = newVolume
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A pending flag left by focus loss leads to pauseAd here, and the flag is then cleared.
    if (pendingResume) {
      pauseAd()
      pendingResume = false
    }
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    // Losing focus only marks pendingResume. Regaining focus always calls resumeAd, whatever the
    // earlier state.
    if (!hasWindowFocus && wasPlaying) {
      pendingResume = true
    }

    if (hasWindowFocus) {
      resumeAd()
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    when (keyCode) {
      // For interactive creatives, moves focus into the WebView and publishes an interaction
      // event.
      KeyEvent.KEYCODE_DPAD_CENTER -> {
        if (interactive) {
          webView.requestFocus()
          val interactionEvent: Any = AdInteractionEvent()
          playerState.updateState(null, interactionEvent)
        }
      }
      KeyEvent.KEYCODE_DPAD_RIGHT,
      KeyEvent.KEYCODE_DPAD_LEFT -> {
        // Left and right keys reach the listener only while the WebView lacks focus, for example
        // before D-pad center moved focus into it.
        if (!webView.hasFocus()) {
          adListener?.creativeData?.emitKeyEvent(
            KeyPressedEvent(
              keyCode,
              event
            )
          )
        }
      }
    }

    // The key is always passed on to the default handling as well.
    return super.onKeyDown(keyCode, event)
  }

  fun trackUri(uri: Uri) {
    val defaultParams = adListener?.defaultParams
    val macros = adListener?.headers
    // Default parameters are appended before macros are replaced, the reverse of reportError's
    // order. Tags are stripped last, and the request runs on the IO scope.
    val trackingUri =
      Uri.parse(stripTemplateTags(replaceMacros(appendDefaultParams(uri.toString(), defaultParams), macros)))
    CoroutineBuilders.launch(
      this,
      CoroutineScopes.io,
      null,
      ClickThroughJob(trackingUri, this, null),
      2
    )
  }

  fun pauseAd() {
    webView.evaluateOnView("window.vpaidAd.pauseAd()")
  }

  fun resumeAd() {
    webView.evaluateOnView("window.vpaidAd.resumeAd()")
  }

  fun openClickThrough(url: Uri) {
    // The creative is paused before the listener handles the click-through.
    pauseAd()
    adListener?.onClickThrough?.invoke(io.sentry.android.replay.capture.e(21, this, url))
  }

  fun fireVastEvent(key: String) {
    // Returns silently when the VPAID name has no mapped tracker. Otherwise every tracker of that
    // type fires, not only the mapped one; for example, two Start trackers send two URLs.
    val eventHandler = vastEventMap[key] ?: return

    model.trackingEvents
      .filter { eventHandler.config == it?.config }
      .mapNotNull { Uri.parse(it?.url) }
      .forEach { trackUri(it) }
  }
}
