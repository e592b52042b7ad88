/*
 * Carries requests and messages between native code and a web page over a JavaScript bridge. Raw
 * messages from the bridge channel are parsed by MessagesFactory, then routed by their params type
 * into the dispatcher's response or notification flow. Whatever the dispatcher emits on
 * messageFlow is executed back on the bridge. Calls that need an answer (segment open, peering
 * mode) store a SendMessageContext in the resolver under a fresh request id and suspend until that
 * continuation is resumed or cancelled. A manifest request made before the page is ready is held
 * and resent once the launch state turns true.
 */
package com.dorsaren.core.webview.messages

import android.net.Uri
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.sdk.model.Quality
import com.dorsaren.sdk.model.SegmentType
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentOpenMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.utils.Time
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JavaScriptBridge
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.RawJsMessage
import com.dorsaren.core.webview.RequestIdProvider
import com.dorsaren.core.webview.UnprocessedRequestException
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.OpenSegmentHandler
import com.dorsaren.core.webview.handlers.fromMessage
import com.dorsaren.core.webview.handlers.fromThrowable
import com.dorsaren.core.webview.messages.from_js.SegmentParams
import com.dorsaren.core.webview.messages.to_js.ManifestRequestMessage
import com.dorsaren.core.webview.messages.to_js.RequestPeeringModeMessage
import com.dorsaren.core.webview.messages.to_js.SegmentRequestMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class MessagesFacade(
    configuration: TeleportConfiguration,
    handlers: Handlers,
    moshi: Moshi,

    private val state: WebViewLaunchState,
    private val scope: CoroutineScope,
    internal val bridge: JavaScriptBridge,
    internal val requestIdProvider: RequestIdProvider,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
    private val time: Time,
    schedulersProvider: SchedulersProviderImpl
) {

    internal val urlCleaner = configuration.urlCleaner
    private val bufferSizeProvider = configuration.getStorageBufferSizeProvider

    private val dispatcher = MessagesDispatcher(handlers, schedulersProvider)
    val resolver = MessagesResolver()
    private val factory = MessagesFactory(moshi, resolver)

    @Volatile
    private var pendingManifestUri: Uri? = null

    /**
     * All three collectors start as soon as the object is built and run in scope until it is
     * cancelled or the channel is closed.
     */
    init {
        bridge.messageChannel.consumeAsFlow()
            .mapToNativeMessage(factory)
            .dispatch()
            .launchIn(scope)

        dispatcher.messageFlow
            .sendMessages()
            .launchIn(scope)

        // Once the web view is launched, send the manifest request that arrived too early
        state.stateFlow
            .filter { it }
            .onEach {
                // A launch emission sends the stored URI once and clears it; sendManifestRequest
                // stores it again if the state is still not ready.
                pendingManifestUri?.let {
                    pendingManifestUri = null
                    sendManifestRequest(it)
                }
            }
            .launchIn(scope)
    }

    suspend fun sendManifestRequest(uri: Uri) {
        // When not ready, the URI waits in pendingManifestUri and the init collector retries it on
        // the next true launch state.
        if (!state.readyForManifest) {
            pendingManifestUri = uri
        } else {
            pendingManifestUri = null
            val cleanedManifestUrl = urlCleaner(uri)

            // A manifest has no segment type or time slot: both go as 0.
            val params = ManifestRequestMessage.ManifestRequestParams(
                url = uri.toString(),
                cleanedUrl = cleanedManifestUrl,
                timeslot = 0L,
                segmentType = 0
            )
            // No resolver context is registered for this message, so the call returns once the
            // bridge has executed it, without waiting for an answer.
            sendMessage(ManifestRequestMessage("", params, "segment.open"))
        }
    }

    suspend fun sendRequestSegmentMessage(
        requestInternal: RequestInternal,
        segmentType: SegmentType,
        quality: Quality
    ): ResponseInternal {
        val url = requestInternal.url
        val requestId = requestIdProvider.getRequestId()
        val cleanedPlaylistUrl = urlCleaner(url)
        // The provider is always called on Main; any exception it throws is logged and becomes a
        // buffer size of 0, so the segment request still goes out.
        val bufferSize = withContext(Dispatchers.Main) {
            try {
                bufferSizeProvider()
            } catch (e: Exception) {
                Log.i { "get buffer size error: ${e.formatThrowable()}" }
                0L
            }
        }

        // Unlike the manifest request, timeslot carries the send time in milliseconds, and quality
        // goes as the enum ordinal, so reordering Quality changes the value the page receives.
        val params = SegmentRequestMessage.SegmentRequestParams(
            url = url.toString(),
            cleanedUrl = cleanedPlaylistUrl,
            segmentType = segmentType.num,
            timeslot = time.currentTimeMillis(),
            quality = quality.ordinal,
            bufferSize = bufferSize
        )
        val message = SegmentRequestMessage(requestId, params, "segment.open")
        val info = OpenSegmentHandler.OpenSegmentParams(
            request = requestInternal,
            startTime = time.currentTimeMillis()
        )

        val milestone = SegmentOpenMilestone(url)

        // The context is stored under requestId before the message is executed, so a fast answer
        // already finds it. The coroutine stays suspended until that continuation is resumed;
        // close() cancels it, which throws CancellationException here.
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            val sendMessageContext = SendMessageContext(
                message = message,
                continuation = continuation,
                openSegmentParams = info
            )
            resolver.contexts[requestId] = sendMessageContext
            scope.launch {
                bridge.execute(message)
            }
        }

        // The milestone is created before sending and measured only after the answer arrives.
        timeMilestoneMeasurer.measurePoint(milestone)
        // A result that is null or not a ResponseInternal turns into UnprocessedRequestException.
        return result.let {
            it as? ResponseInternal
        } ?: throw UnprocessedRequestException("Can`t handle open segment message")
    }

    suspend fun requestPeeringMode(
        callback: (PeeringMode?) -> Unit
    ) {
        val requestId = requestIdProvider.getRequestId()

        val result = suspendCancellableCoroutine<Any?> { continuation ->
            val message = RequestPeeringModeMessage("peeringMode.get", EmptyJson, requestId)

            val sendMessageContext = SendMessageContext(
                message = message,
                continuation = continuation,
                openSegmentParams = null
            )
            resolver.contexts[requestId] = sendMessageContext
            scope.launch {
                bridge.execute(message)
            }
        }

        // The callback always runs on Main and receives null when the answer is not a PeeringMode.
        withContext(Dispatchers.Main) {
            callback.invoke(result as? PeeringMode)
        }
    }

    /**
     * A message that fails to parse is answered with an error resolve addressed to message.value,
     * then dropped by returning null, so the other messages keep flowing.
     */
    private fun Flow<RawJsMessage>.mapToNativeMessage(factory: MessagesFactory) = mapNotNull { message ->
        try {
            factory.parseRawMessage(message)
        } catch (e: Exception) {
            val requestId = message.value
            val error = fromThrowable(e)
            sendMessage(
                NativeResolveMessage(
                    requestId = requestId,
                    params = error
                )
            )
            null
        }
    }

    /**
     * Messages with SegmentParams are answers to segment requests and go to responseFlow; every
     * other message goes to notificationFlow.
     */
    private fun Flow<JsMessage>.dispatch() = onEach { message ->
        if (message.params is SegmentParams) {
            dispatcher.responseFlow
        } else {
            dispatcher.notificationFlow
        }.emit(message)
    }.catch { e ->
        if (e is MessageParsingException) {
            val requestId = e.request.name
            val error = fromMessage(e.message ?: "")
            sendMessage(
                NativeResolveMessage(
                    requestId = requestId,
                    params = error
                )
            )
        } else {
            Log.i { e.formatThrowable() }
        }
    }

    /**
     * A failed send is only logged.
     */
    private fun Flow<NativeMessage>.sendMessages() = onEach { message ->
        sendMessage(message)
    }.catch { e ->
        Log.i { "sendMessage error: ${e.formatThrowable()}" }
    }

    /**
     * Stops taking messages from the page and cancels the requests still waiting for an answer.
     */
    fun close() {
        // Closing the channel ends the consumeAsFlow collection started in init.
        bridge.messageChannel.close()
        // Each waiting caller is cancelled before the map is cleared, so no suspended request
        // stays blocked after close.
        resolver.contexts.values.forEach { it.continuation.cancel() }
        resolver.contexts.clear()
    }

    private suspend fun sendMessage(message: NativeMessage) {
        Log.d { "sendMessage: $message" }
        // Logged first, so every outgoing message, error replies included, shows in debug output.
        bridge.execute(message)
    }
}
