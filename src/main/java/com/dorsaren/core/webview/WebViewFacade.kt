/*
 * Builds one WebView together with its collaborators and routes host playback requests through it.
 * The first call to request() starts the WebSocket, then loads a page that pulls in the configured
 * script. Each request is then sent to segment or manifest handling by the configured acceptors,
 * or is rejected with an exception. The flags in launchState are shared between callers and are
 * guarded by locking on that object, and release() sets the volatile released flag. Callbacks from
 * segment buffers come back here to drop pending requests or to send abort messages to the page.
 */
package com.dorsaren.core.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.server.SSLProvider
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.utils.Time
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.html.ProductionHtmlPageProvider
import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.messages.to_js.AbortSegmentMessage
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewFacade(
    context: Context,
    configuration: TeleportConfiguration,
    moshi: Moshi,
    timeMilestoneMeasurer: TimeMilestoneMeasurer,
    time: Time,
    schedulersProvider: SchedulersProviderImpl,
) : OnBufferCloseListener {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; release() cancels
     * the whole scope.
     */
    internal val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineName("WebViewFacadeScope")
    )

    /**
     * Holds the startup and readiness flags; request() locks this object whenever it reads or
     * writes isStarted and isStartingInProgress.
     */
    val launchState: WebViewLaunchState

    internal val webView = WebView(context)
    private val segmentFilter: (Uri) -> Boolean
    private val manifestFilter: (Uri) -> Boolean
    internal val requests: RequestsHolder
    internal val webSocketFacade: WebSocketFacade
    private val requestsFacade: RequestsFacade
    internal val messages: MessagesFacade
    private val htmlPageProvider: ProductionHtmlPageProvider

    /**
     * Volatile so that a request on another thread sees the flag once release() has set it.
     */
    @Volatile
    internal var released = false

    /**
     * Each collaborator is created after every object it takes, so this order follows the
     * dependency chain.
     */
    init {
        val requestIdProvider: RequestIdProvider = RequestIdProvider()
        this.launchState = WebViewLaunchState(configuration)
        val remoteConfig: RemoteConfig = RemoteConfig()
        this.requests = RequestsHolder()
        // Passing this facade as the close listener routes buffer closes back to onBufferClose and
        // onAbortReadClose.
        val segmentBufferFactory = SegmentBufferFactory(
            this,
            timeMilestoneMeasurer
        )
        val pendingBuffers = PendingBuffers(
            segmentBufferFactory
        )
        // The same SSLProvider instance is shared by the WebSocket facade and the WebView
        // configurator.
        val sslPrv: SSLProvider = SSLProvider()
        this.webSocketFacade = WebSocketFacade(
            requests,
            pendingBuffers,
            schedulersProvider,
            sslPrv
        )
        val jsConfigProvider: JsConfigProvider =
            JsConfigProvider(
                configuration,
                this.webSocketFacade,
                moshi
            )
        val javaScriptBridge: JavaScriptBridge = JavaScriptBridge(
            this.webView,
            requestIdProvider,
            moshi,
            jsConfigProvider,
            this.launchState
        )
        val configurator: WebViewConfigurator = WebViewConfigurator(
            javaScriptBridge,
            this.webView,
            sslPrv
        )
        // The handlers and the manifest loader share one HttpLoader.
        var httpLoader: HttpLoader = HttpLoader()
        this.htmlPageProvider = ProductionHtmlPageProvider(configuration)
        val handlers: Handlers = Handlers(
            this.launchState,
            this.requests,
            httpLoader,
            configuration,
            this.webSocketFacade,
            remoteConfig,
            timeMilestoneMeasurer,
            pendingBuffers,
            segmentBufferFactory,
            schedulersProvider
        )

        this.messages = MessagesFacade(
            configuration,
            handlers,
            moshi,
            this.launchState,
            this.scope,
            javaScriptBridge,
            requestIdProvider,
            timeMilestoneMeasurer,
            time,
            schedulersProvider
        )

        var manifestLoader: ManifestLoader = ManifestLoader(httpLoader)
        this.requestsFacade = RequestsFacade(
            this.messages,
            manifestLoader,
            this.requests,
            configuration
        )
        // These predicates from the configuration decide, for each URL, whether request() treats
        // it as a segment or a manifest.
        this.segmentFilter = configuration.segmentAcceptor
        this.manifestFilter = configuration.manifestAcceptor

        val settings: WebSettings = this.webView.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccessFromFileURLs = true
        settings.allowUniversalAccessFromFileURLs = true
        WebView.setWebContentsDebuggingEnabled(false)
        // The client and the JS interface are set up here, before the page is loaded in request(),
        // so the script can reach "androidBridge" from its first run.
        this.webView.webViewClient = configurator.HandleCertErrorWebViewClient()
        this.webView.addJavascriptInterface(javaScriptBridge, "androidBridge")
    }

    /**
     * The abort message is sent on the facade scope, so the buffer that calls this returns at
     * once.
     */
    override fun onAbortReadClose(segmentId: String) {
        scope.launch {
            this@WebViewFacade.messages.bridge.execute(
                AbortSegmentMessage(
                    "",
                    AbortSegmentMessage.AbortSegmentMessageParams(segmentId),
                    "segment.abort"
                )
            )
        }
    }

    // Forgets the pending request of a segment whose buffer has been closed.
    override fun onBufferClose(segmentId: String) {
        requests.segmentRequests.remove(SegmentId(segmentId))
    }

    suspend fun request(
        requestInternal: RequestInternal,
    ): ResponseInternal {
        // Once released, every call fails, and throwUnprocessed reports the "already released"
        // reason.
        if (released) {
            throwUnprocessed(requestInternal)
        }

        // The check and the set happen under one lock, so of several concurrent first callers only
        // one launches startup.
        synchronized(launchState) {
            if (!launchState.isStarted && !launchState.isStartingInProgress) {
                launchState.isStartingInProgress = true
                // The WebSocket is started first, and the page is loaded on the main thread
                // because WebView calls must be made on that thread.
                scope.launch {
                    webSocketFacade.startWebSocket()
                    withContext(Dispatchers.Main) {
                        this@WebViewFacade.webView.loadDataWithBaseURL(
                            "https://cdn.p2pmedia.example/",
                            """
            <!DOCTYPE html>
            <html>
            <head></head>
            <body>
            <script>if(window){window.SDK_VERSION="0.7.2"}</script>
            <script src="${this@WebViewFacade.htmlPageProvider.configuration.scriptUrl}"></script>
            </body>
            </html>
        """.trimIndent(),
                            "text/html",
                            "UTF-8",
                            null
                        )

                        // The flags change as soon as loadDataWithBaseURL returns;
                        // readyForManifest and readyForSegments are separate flags and are not set
                        // here.
                        synchronized(launchState) {
                            launchState.isStartingInProgress = false
                            launchState.isStarted = true
                        }
                    }
                }
            }
        }
        // Routing does not wait for startup to finish, so an early call is judged on the current
        // state and may throw.
        val url = requestInternal.url
        val isSegmentRequest = segmentFilter(url)
        val isManifestRequest = manifestFilter.invoke(url)
        return when {
            // When a URL passes both filters, it goes to the manifest path before readyForSegments
            // is set and to the segment path after.
            launchState.readyForSegments && isSegmentRequest -> {
                requestsFacade.requestSegment(requestInternal)
            }

            isManifestRequest -> {
                requestsFacade.requestManifest(requestInternal)
            }

            else -> {
                throwUnprocessed(requestInternal)
            }
        }
    }

    /**
     * Picks the reason from the current state: released first; then, if readyForManifest is set,
     * an acceptor mismatch when readyForSegments is also set, or a missing config when it is not;
     * otherwise the WebView has not started.
     */
    private fun throwUnprocessed(requestInternal: RequestInternal): Nothing {
        val description =
            if (released) {
                "TeleportSDK already released. Cannot use TeleportSDK after TeleportApi.release() called."
            } else if (launchState.readyForManifest) {
                if (launchState.readyForSegments) "\"SegmentAcceptor\" or \"ManifestAcceptor\" not accept this request."
                else "WebView started but config is not received."
            } else {
                "WebView is not started."
            }
        val url: Uri = requestInternal.url
        throw UnprocessedRequestException("WebView can`t process request for url: $url. Reason: $description")
    }
}
