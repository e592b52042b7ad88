/*
 * Connects a WebView bridge to segment handling in both directions. Raw bridge messages are
 * decoded by `codec` and handed to `dispatcher`, and the events it emits either call
 * `initCallback` or re-run `openSegment` with the last opened URI. `openSegment` sends a
 * "segment.open" manifest request once per distinct URI; while `settings` is disabled it parks the
 * URI in `pendingUri`, and a collector on the settings state sends it after an `Enabled` emission.
 * `registerSegment` gives each request a counter-based id, records it in `registry`, which `codec`
 * is also built with, and sends it on `scope` without waiting.
 */
package valvovia

import com.dorsaren.sdk.model.SegmentType
import com.dorsaren.core.webview.JsMessage
import android.net.Uri
import android.os.SystemClock
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.to_js.AbortSegmentMessage.AbortSegmentMessageParams
import com.dorsaren.core.webview.messages.to_js.ManifestRequestMessage.ManifestRequestParams
import com.dorsaren.core.webview.messages.to_js.SegmentOpenMessage.SegmentRequestParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagesFacade(
    config: ConfigHolder2,
    router: WebViewMessageRouter,
    moshi: Moshi,
    private val settings: SegmentSettings,
    val sender: WebViewBridge,
    val counters: CounterHolder,
    @Suppress("UNUSED_PARAMETER") unused: Unused,
    appHelper: AppHelper
) {

    val uriToString: (Uri) -> String = config.uriToString
    private val uriToSize: (Uri) -> Number = config.uriToSize
    private val initCallback: () -> Any? = config.initCallback

    /**
     * Last URI whose open message was sent; `openSegment` skips a repeat of it, and the foreground
     * event reuses it.
     */
    @Volatile
    private var currentUri: Uri? = null

    /**
     * Holds only the latest URI requested while disabled, so an earlier parked URI is overwritten
     * and never sent.
     */
    @Volatile
    private var pendingUri: Uri? = null

    private val dispatcher = MessageRouter(router, appHelper)

    private val registry = TaggedHolder2(6)
    private val codec = ResultHolder2(moshi, registry)

    private val scope = CoroutineScope(
        CoroutineName("MessagesFacade") +
            Dispatchers.Default
    )

    init {
        // raw messages from the bridge are decoded and handed to the router
        sender.messages
            .asFlow()
            .mapNotNull { raw ->
                try {
                    // A message that fails to decode is logged and becomes null, which
                    // `mapNotNull` drops, so one bad message does not end collection. Cancellation
                    // is rethrown so cancelling `scope` still stops the flow.
                    codec.decode(raw)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logError(e)
                    null
                }
            }
            .onEach { decoded ->
                try {
                    dispatcher.dispatch(decoded)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logError(e)
                }
            }
            .catch { throwable ->
                logError(throwable)
            }
            .launchIn(scope)

        dispatcher.events
            .onEach { message ->
                when (message) {
                    is JsMessageManifestRequested -> {
                        initCallback.invoke()
                    }

                    is JsMessageAppForeground -> {
                        logVerbose { "[media] 12.18 MessagesFacade.forEachMessage.launchIn: onEach: message: $message" }
                        // Does nothing if no segment has been opened yet.
                        openSegment(currentUri ?: return@onEach)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            .catch { throwable ->
                logError(throwable)
            }
            .launchIn(scope)

        settings
            .state
            .filter { it == SegmentSettings.State.Enabled }
            .onEach {
                // The field is cleared before sending, so a second `Enabled` emission does not
                // resend. If `openSegment` throws, the URI is logged and not restored.
                val uri = pendingUri ?: return@onEach
                pendingUri = null
                try {
                    openSegment(uri)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logError(e)
                }
            }
            .launchIn(scope)
    }

    // origin -> js

    suspend fun openSegment(uri: Uri) {
        // While disabled, the URI is parked rather than sent; the settings collector in `init`
        // sends it later.
        if (!settings.isEnabled) {
            pendingUri = uri
            return
        }

        if (uri == currentUri) {
            return
        }

        val message = JsMessage(
            "segment.open",
            ManifestRequestParams(
                0,
                0L,
                uri = uri.toString(),
                orbitUrl = uriToString(uri),
            ),
            "",
            2,
        )

        sender.send(message)
        // Set only after `send` returns, so a failed send leaves it unchanged and a retry with the
        // same URI is not skipped.
        currentUri = uri
    }

    suspend fun abortSegment(segmentId: String) {
        sender.send(
            JsMessage(
                "segment.abort",
                AbortSegmentMessageParams(
                    segmentId = segmentId,
                ),
                "",
                0,
            )
        )
    }

    suspend fun registerSegment(
        request: RequestInternal,
        segmentType: SegmentType,
        category: SegmentCategory,
    ) {
        val uri = request.uri
        // `getAndIncrement` gives each call its own id; for example, counter 5 yields "5" and the
        // next call gets "6".
        val messageId = counters.value.getAndIncrement().toString()
        val jsUri = uriToString(uri)
        // The size is converted to Long and sent as `startByte`.
        val requestSize = uriToSize(uri).toLong()

        // The timestamp is read on the Main dispatcher, so this suspends until the main thread
        // runs it.
        val elapsedRealtimeNanos = withContext(Dispatchers.Main) {
            SystemClock.elapsedRealtimeNanos()
        }

        val message = JsMessage(
            "segment.open",
            SegmentRequestParams(
                type = segmentType.value,
                category = category.ordinal,
                startByte = requestSize,
                segmentTimeRequestReceived = elapsedRealtimeNanos,
                uri = uri.toString(),
                orbitUrl = jsUri,
            ),
            messageId,
            3,
        )

        // The entry is stored before the send is launched, so it already exists when the message
        // goes out.
        registry.items[messageId] = PendingMessage(
            message = message,
            data = RequestWrapper(request)
        )

        // Sending runs independently of the caller, so this function returns before the send
        // finishes. A send error is only logged, and the registry entry stays in place.
        scope.launch {
            logVerbose { "[media] 13.39 MessageFacade.call: $message" }
            try {
                sender.send(message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logError(e)
            }
        }
    }
}
