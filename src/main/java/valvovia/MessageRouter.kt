/*
 * Sends requests to handlers registered on a WebViewMessageRouter and keeps three event flows on a
 * background coroutine scope. Two long-running coroutines collect everything pushed into
 * messageChannel and forward it into both responseChannel and eventChannel. dispatch looks up a
 * handler by the request's method and answers with an error response when no handler produces a
 * result.
 */
package valvovia

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageRouter(
    private val messageRouter: WebViewMessageRouter,
    appHelper: AppHelper,
) {
    private val scope: CoroutineScope = CoroutineScope(
        yfa.f() + Dispatchers.Default + CoroutineName("MessagesDispatcher"),
    )

    /**
     * Created with capacity 100, and both forwarding coroutines collect from this one flow.
     */
    private val _requestsChannel: EventFlow = PaddingModifiers.eventFlow(capacity = 100)
    val messageChannel: EventFlow
        get() = _requestsChannel
    private val _responseChannel: EventFlow =
        PaddingModifiers.eventFlow().also { responseFlow ->
            scope.launch {
                messageChannel.collect { responseFlow.sendViaBulk(it) }
            }
        }
    val responseChannel: EventFlow
        get() = _responseChannel

    private val _eventChannel: EventFlow =
        PaddingModifiers.eventFlow().also { responseFlow ->
            scope.launch {
                messageChannel.collect { responseFlow.sendViaBulk(it) }
            }
        }
    val eventChannel: EventFlow
        get() = _eventChannel

    suspend fun dispatch(
        request: TeleportMessage.Request,
    ): Any? {
        val method = request.method
        // Try custom handlers first
        val customHandler = messageRouter.handlers[method]
        if (customHandler != null) {
            val p = customHandler.handleMessage(request)
            // A null result from the handler falls through to the same no-handler error response
            // that a missing handler gets.
            if (p != null) {
                return p
            }
        }

        return TeleportMessage.Response(
            request.id,
            error = ResponseError(request.id, errorFromMessage("No handler for " + request.method)),
        )
    }
}
