/*
 * Runs a local WebSocket server whose incoming frames are fed, one at a time, to a
 * SegmentFramesCollector on an IO coroutine scope, while outgoing segments go through a
 * FramesSender bound to that same server. The collecting loop is launched in the constructor, and
 * close both stops the server and cancels that loop.
 */
package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import okio.BufferedSource

class WebSocketFacade(
	requestsHolder: RequestsHolder,
	pendingBuffers: PendingBuffers,
	schedulersProvider: SchedulersProviderImpl,
	sslProvider: SSLProvider
) {

    internal val server = WebSocketServerImpl()
    private val segmentFramesCollector = SegmentFramesCollector(requestsHolder, pendingBuffers)
    private val coroutineScope =
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO + CoroutineName("WebSocketFacadeCoroutine")
        )

    init {
        server.frames
            .receiveAsFlow()
            .onEach { frame ->
                try {
                    segmentFramesCollector.collect(frame)
                } catch (e: Exception) {
                    Log.e(e.formatThrowable())
                }
            }.catch { e ->
                Log.e(e.formatThrowable())
            }.launchIn(coroutineScope)
    }

    /**
     * Tries ports 49152 up to 49161 in turn, returning true on the first that starts; for example,
     * two StartServerExceptions lead to a start on 49154. Any other exception propagates.
     */
    suspend fun startWebSocket(): Boolean {
        var port = DEFAULT_PORT
        repeat(MAX_SET_PORT_ATTEMPTS) {
            try {
                server.start(port)
                return true
            } catch (exception: StartServerException) {
                Log.e("Can`t start local server on port = $port: Reason: ${exception.formatThrowable()}")
                port++
            }
        }
        return false
    }

    // Closes the page's socket session and stops collecting its frames.
    fun close() {
        server.stop()
        coroutineScope.cancel()
    }

    suspend fun sendSegment(mimeType: String, source: BufferedSource) {
        // A new sender is made for each call, and the segment id is built from the MIME type
        // alone.
        FramesSender(server).send(SegmentId(mimeType), source)
    }

    companion object {

        private const val DEFAULT_PORT = 49152
        private const val MAX_SET_PORT_ATTEMPTS = 10
    }
}
