/*
 * Sets up the JavaScript bridge for a WebView in-app and then loads its HTML. It first suspends
 * for the core configuration, then builds a BridgeDispatcher that maps each RequestAction to a
 * handler bound to the shared MotionFeature. Next it posts three messages to the sink: a
 * ChannelNoop, the registration of a BridgeRegistry under the name SdkBridge, and the short user
 * agent. Only after that is the content URL checked and fetched. A successful fetch submits
 * LoadedHtml to the feature, while a missing URL or a failed fetch is reported and answered with
 * ContentUrlMissing.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppTypeWrapper
import cloud.galvenor.mobile_sdk.inapp.domain.models.Layer
import cloud.galvenor.mobile_sdk.models.Configuration

internal class WebViewBridgeSetup(
    private val handler: MotionFeature,
    private val channel: MessageSink,
    private val layer: Layer.WebViewLayer
) {


    suspend operator fun invoke(scope: CoroutineScope2) {
        val messageSink = channel
        val layerSnapshot = layer
        val handler = handler

        // Suspends until the configuration flow emits. ReadyHandler and the user agent both use
        // this one value, so nothing is registered or posted before it arrives.
        val configuration: Configuration = awaitFirst(GalvenorCore.instance.configurationFlow())

        // Handlers for the actions the web page sends through the bridge
        val bridge = BridgeDispatcher(24)
        // Each RequestAction is given one handler here, and every handler receives the same
        // MotionFeature instance, so all actions act on that one feature's state.
        bridge.register(RequestAction.CLICK, ClickActionHandler(1, 0, MotionFeature::class.java, handler, "handleClickAction", "handleClickAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.CLOSE, CloseActionHandler(1, 0, MotionFeature::class.java, handler, "handleCloseAction", "handleCloseAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage;)Ljava/lang/String;"))
        bridge.register(RequestAction.LOG, LogActionHandler(1, 0, MotionFeature::class.java, handler, "handleLogAction", "handleLogAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.TOAST, ToastActionHandler(1, 0, MotionFeature::class.java, handler, "handleToastAction", "handleToastAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.ALERT, AlertActionHandler(1, 0, MotionFeature::class.java, handler, "handleAlertAction", "handleAlertAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.ASYNC_OPERATION, AsyncActionHandler(1, 0, MotionFeature::class.java, handler, "handleAsyncOperationAction", "handleAsyncOperationAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.OPEN_LINK, OpenLinkActionHandler(1, 0, MotionFeature::class.java, handler, "handleOpenLinkAction", "handleOpenLinkAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        // SYNC_OPERATION and PERMISSION_REQUEST point at methods whose signatures take a
        // Continuation, so they go through registerSuspending. The three local-state actions are
        // registered the same way.
        bridge.registerSuspending(RequestAction.SYNC_OPERATION, SyncActionHandler(2, 0, MotionFeature::class.java, handler, "handleSyncOperationAction", "handleSyncOperationAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"))
        bridge.registerSuspending(RequestAction.LOCAL_STATE_GET, LocalStateGetHandler(2, 4, MotionFeature::class.java, handler, "handleLocalStateGetAction", "handleLocalStateGetAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.registerSuspending(RequestAction.LOCAL_STATE_SET, LocalStateSetHandler(2, 4, MotionFeature::class.java, handler, "handleLocalStateSetAction", "handleLocalStateSetAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.registerSuspending(RequestAction.LOCAL_STATE_INIT, LocalStateInitHandler(2, 4, MotionFeature::class.java, handler, "handleLocalStateInitAction", "handleLocalStateInitAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.registerSuspending(RequestAction.PERMISSION_REQUEST, PermissionActionHandler(2, 0, MotionFeature::class.java, handler, "handlePermissionAction", "handlePermissionAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"))
        bridge.register(RequestAction.SETTINGS_OPEN, SettingsOpenActionHandler(1, 0, MotionFeature::class.java, handler, "handleSettingsOpenAction", "handleSettingsOpenAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        // READY, INIT and HIDE use dedicated handlers that capture extra context. READY gets the
        // awaited configuration and the layer, and INIT and HIDE get the message sink.
        bridge.register(RequestAction.READY, ReadyHandler(handler, configuration, layerSnapshot))
        bridge.register(RequestAction.INIT, InitHandler(handler, messageSink))
        bridge.register(RequestAction.HIDE, HideHandler(handler, messageSink))

        bridge.register(RequestAction.HAPTIC, HapticActionHandler(1, 0, MotionFeature::class.java, handler, "handleHapticAction", "handleHapticAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.MOTION_START, MotionStartActionHandler(1, 0, MotionFeature::class.java, handler, "handleMotionStartAction", "handleMotionStartAction(Lcloud/galvenor/mobile_sdk/inapp/presentation/view/BridgeMessage\$Request;)Ljava/lang/String;"))
        bridge.register(RequestAction.MOTION_STOP, MotionStopHandler(handler))

        // Three messages are posted in a fixed order, all before any content loading: this one,
        // then the bridge registration, then the user agent.
        val returnAddress = ChannelNoop(messageSink, false, 1)
        messageSink.post(returnAddress)

        // The registry receives the caller's scope together with the feature, the sink and the
        // fully populated dispatcher, so every handler must be registered above this line.
        val bridgeRegistry = BridgeRegistry(scope, handler, messageSink, bridge)
        val returnAddress2 = ChannelRegister(0, channel, "SdkBridge", bridgeRegistry)
        messageSink.post(returnAddress2)

        val shortUserAgent = UserAgentUtils.getShortUserAgent(configuration)
        val returnAddress3 = io.sentry.android.sqlite.d(8, messageSink, shortUserAgent)
        messageSink.post(returnAddress3)

        val contentUrl = layerSnapshot.contentUrl
        // When contentUrl is null, no fetch is attempted. The error is reported as
        // WEBVIEW_LOAD_FAILED, and ContentUrlMissing is posted with code 7.
        if (contentUrl == null) {
            val errorCode = ErrorCode.WEBVIEW_LOAD_FAILED
            val errorReporter = handler.errorTracker()
            val message: InAppTypeWrapper = handler.inAppWrapper
            // Requires the wrapped in-app to be an InAppType.WebView. Any other type makes this
            // cast throw ClassCastException before ContentUrlMissing is posted.
            ErrorReporter.reportError(errorReporter, (message.inAppType as InAppType.WebView).inAppId, errorCode, "WebView content URL is null", null, message.tags)

            val returnAddress4 = ContentUrlMissing(handler, 7)
            messageSink.post(returnAddress4)
        } else {
            // runCatching turns an exception thrown by the fetch into a failed Result, so the
            // branches below handle it instead of it escaping invoke.
            val result = runCatching {
                handler.contentFetcher.fetchWebViewContent(contentUrl)
            }

            result.onSuccess { htmlContent ->
                val baseUrl = layerSnapshot.baseUrl
                // baseUri is assigned before LoadedHtml is submitted. resolveBaseUrl receives the
                // raw baseUrl, which may be null.
                handler.baseUri = MotionFeature.resolveBaseUrl(baseUrl)
                // A null baseUrl reaches LoadedHtml as an empty string, for example a layer with
                // no baseUrl yields LoadedHtml("", html).
                val returnAddress5 = LoadedHtml(layerSnapshot.baseUrl ?: "", htmlContent)
                handler.submit(returnAddress5)
            }

            // Only one of onSuccess or this branch runs for a given result. A failed fetch is
            // reported with the caught exception attached and posts code 6, while a null URL posts
            // code 7.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                val errorCode = ErrorCode.WEBVIEW_LOAD_FAILED
                val errorReporter = handler.errorTracker()
                val message: InAppTypeWrapper = handler.inAppWrapper
                ErrorReporter.reportError(errorReporter, (message.inAppType as InAppType.WebView).inAppId, errorCode, "Failed to fetch HTML content for In-App", exception, message.tags)

                val returnAddress6 = ContentUrlMissing(handler, 6)
                messageSink.post(returnAddress6)
            }
        }
    }
}
