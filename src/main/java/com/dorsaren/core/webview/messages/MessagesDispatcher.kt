/*
 * Routes messages from the JavaScript side to their handlers and funnels every reply into one
 * outgoing stream. Callers emit into responseFlow or notificationFlow. A coroutine for each of
 * these maps every message to a HandlerResult, expands that result into zero or more
 * NativeResolveMessage values, and emits them into the buffered flow exposed as messageFlow. Both
 * pipelines start in init and run on a supervised background scope.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.HandlerResult
import com.dorsaren.core.webview.handlers.fromMessage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MessagesDispatcher(
    private val handlers: Handlers,
    @Suppress("UNUSED_PARAMETER")
    schedulersProvider: SchedulersProviderImpl,
) {
    /**
     * SupervisorJob keeps a failure in one pipeline coroutine from cancelling the other.
     */
    private val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default + CoroutineName("MessagesDispatcher")
    )

    /**
     * With replay at zero, replies emitted while nothing collects messageFlow are lost. Up to 100
     * replies can queue for slow collectors before a pipeline suspends.
     */
    private val inputFlow = MutableSharedFlow<NativeResolveMessage>(
        replay = 0,
        extraBufferCapacity = 100
    )

    val messageFlow: SharedFlow<NativeResolveMessage> = inputFlow
    /**
     * These flows have no buffer, so emit suspends until the pipeline coroutine takes the message.
     */
    val responseFlow = MutableSharedFlow<JsMessage>()
    val notificationFlow = MutableSharedFlow<JsMessage>()

    init {
        responseFlow.createFlow()
        notificationFlow.createFlow()
    }

    private fun MutableSharedFlow<JsMessage>.createFlow() {
        scope.launch {
            map {
                handleMessage(it)
            }.flatMapMerge {
                // This catch keeps one failing result flow from ending the pipeline. The outer
                // catch instead ends collection, after which this source is no longer processed.
                handleResult(it).catch { e ->
                    Log.e(e.formatThrowable())
                }
            }.catch {
                Log.e(it.formatThrowable())
            }.collect(inputFlow)
        }
    }

    private fun handleResult(result: HandlerResult): Flow<NativeResolveMessage> = flow {
        // Async can emit many replies, Error and Sync one each, and Void none.
        when (result) {
            is HandlerResult.Async -> emitAll(result.result)
            is HandlerResult.Error -> emit(result.error)
            is HandlerResult.Sync -> emit(result.result)
            is HandlerResult.Void -> {}
        }
    }

    private suspend fun handleMessage(message: JsMessage): HandlerResult {
        handlers.handlers[message.method]
                ?.handle(message)
                ?.let { return it }

        // A missing handler, or a handler that returns null, still yields an error reply carrying
        // the request's requestId.
        val error = fromMessage("No handler for ${message.method}")

        return HandlerResult.Error(
                requestId = message.requestId,
                error = NativeResolveMessage(
                        requestId = message.requestId,
                        params = error
                )
        )
    }
}
