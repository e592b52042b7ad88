/*
 * Runs a WebView with JavaScript enabled as the engine behind a request facade. The constructor
 * wires a shared BridgeState, loaders, a response tracker, a session controller and a router
 * around the WebView and exposes a bridge object to page script. processRequest starts the session
 * in the background on the first call that finds it neither starting nor stopped. It then sends
 * each request to the filtered path or the accepted path, or throws.
 */
package valvovia

import com.dorsaren.core.internal.ResponseInternal
import android.content.Context
import android.net.Uri
import android.webkit.WebView

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.UnprocessedRequestException

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Класс, реализующий фасад движка в WebView.
 *
 * Внутри запускает WebView и обрабатывает по нему запросы
 */
public class WebViewRequestHandler(
    context: Context,
    config: FacadeConfig,
    moshi: Moshi,
    stateListener: StateListener,
    logger: SdkLogger,
    bridgeHandler: BridgeHandler,
    networkClient: NetworkClient
) {
    /**
     * Volatile, so a value written on another thread is seen here. processRequest checks it before
     * anything else.
     */
    @Volatile
    private var isReleased = false

    private val webViewCoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("WebViewFacadeScope"))

    private val webView: WebView = WebView(context)

    /**
     * Also serves as the lock for the start check in processRequest. Its flags decide routing and
     * the exception text.
     */
    private val bridgeState: BridgeState

    private val responseTracker: ResponseTracker

    private val bridgeCallback: BridgeCallback

    private val sessionController: SessionController

    private val requestRouter: RequestRouter

    private val urlFilter: (Uri) -> Boolean

    private val urlAcceptor: UrlAcceptor

    init {
        // One instance goes to both the JavaScript bridge and the session controller, so both work
        // with the same callback.
        val sharedCallback = BridgeCallback(3)
        bridgeState = BridgeState(config)
        val requestExecutor = RequestExecutor(networkClient)
        val requestLoader = RequestLoader(requestExecutor, logger)
        val messageChannel = MessageChannel()
        messageChannel.handler = bridgeHandler
        responseTracker = ResponseTracker(requestLoader, logger, messageChannel)
        val messageHandler = BridgeMessageHandler(2, config, responseTracker, moshi)
        val androidBridge = AndroidBridge(webView, sharedCallback, moshi, messageHandler, bridgeState)
        val requestProcessor = RequestProcessor(androidBridge, webView, messageChannel)
        bridgeCallback = BridgeCallback(0, config)
        val segmentCache = SegmentCache(networkClient)
        val playbackCoordinator = PlaybackCoordinator(
            bridgeState,
            requestLoader,
            segmentCache,
            config,
            responseTracker,
            requestExecutor,
            logger
        )
        sessionController = SessionController(
            config,
            playbackCoordinator,
            moshi,
            bridgeState,
            androidBridge,
            sharedCallback,
            stateListener,
            logger
        )
        val cacheCallback = CacheCallback(23, segmentCache)
        requestRouter = RequestRouter(sessionController, cacheCallback, segmentCache, requestLoader, logger, config)
        // Function parameter types are erased, so this cast only checks for a one-argument
        // function. A wrong parameter type fails when the filter is invoked.
        @Suppress("UNCHECKED_CAST")
        urlFilter = config.urlFilter as (Uri) -> Boolean
        urlAcceptor = config.urlAcceptor as UrlAcceptor

        with(webView) {
            settings.javaScriptEnabled = true

            // This switch is static and applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)

            webViewClient = FacadeWebViewClient(2, requestProcessor)
            // Page script reaches the bridge under the global name androidBridge.
            addJavascriptInterface(androidBridge, "androidBridge")
        }
    }

    /**
     * Функция для обработки запроса внутри WebView
     *
     * @param request запрос для обработки
     *
     * @return ответ на запрос в виде Response
     *
     * @throws UnprocessedRequestException не удалось обработать запрос
     */
    public suspend fun processRequest(request: RequestInternal): ResponseInternal {
        if (isReleased) throwUnprocessed(request)

        // The check and the set happen under one lock, so two first requests arriving together
        // start the session once, rather than both seeing isStarting false.
        val shouldStart = synchronized(bridgeState) {
            val needed = !bridgeState.isStopped && !bridgeState.isStarting
            if (needed) {
                bridgeState.isStarting = true
            }
            needed
        }
        if (shouldStart) {
            // The request does not wait for the start, so it is routed by whatever
            // isConfigReceived holds at this moment.
            webViewCoroutineScope.launch {
                sessionController.start()
            }
        }

        val requestUrl = request.uri
        val acceptedByFilter = urlFilter.invoke(requestUrl)
        val acceptedByAcceptor = urlAcceptor.invoke(requestUrl)

        // The filtered path needs both a received config and filter approval; otherwise the
        // acceptor decides. For example, before config arrives, a URL the acceptor accepts goes to
        // processAcceptedRequest even if the filter also accepts it.
        return if (bridgeState.isConfigReceived && acceptedByFilter) {
            requestRouter.processFilteredRequest(request)
        } else if (acceptedByAcceptor) {
            requestRouter.processAcceptedRequest(request)
        } else {
            throwUnprocessed(request)
        }
    }

    /**
     * The reason is the first true condition in the order shown, so a released handler always
     * reports release even if the WebView never started.
     */
    private fun throwUnprocessed(request: RequestInternal): Nothing  {
        throw UnprocessedRequestException(
            "WebView can`t process request for url: ${request.uri}." +
                    " Reason: ${
                        when {
                            isReleased ->
                                "TeleportSDK already released." +
                                        " Cannot use TeleportSDK after TeleportApi.release() called."

                            !bridgeState.isStarted ->
                                "WebView is not started."

                            !bridgeState.isConfigReceived ->
                                "WebView started but config is not received."

                            else ->
                                "\"SegmentAcceptor\" or \"ManifestAcceptor\" not accept this request."
                        }
                    }"
        )
    }

}
