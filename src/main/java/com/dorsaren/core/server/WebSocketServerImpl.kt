/*
 * Runs a local CIO WebSocket endpoint and keeps the most recently connected session, so sendFrame
 * writes binary frames to that client while its non-control incoming frames are queued on frames.
 * The url is set only after start succeeds, and sendFrame has nothing to write to until a client
 * connects; stop clears session, url and engine in a background coroutine.
 */
package com.dorsaren.core.server

import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.FrameType
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class WebSocketServerImpl : WebSocketServer {
    companion object {}

    @Volatile
    var url: String? = null
        private set

    /**
     * Replaced by each new connection; sendFrame does nothing while it is null.
     */
    @Volatile
    private var session: WebSocketSession? = null
    /**
     * Unlimited capacity, so the receiving loop never suspends on send while waiting for a
     * consumer.
     */
    val frames: Channel<Frame> = Channel(Channel.UNLIMITED)
    private val activeSessions = AtomicInteger(0)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var engine: ApplicationEngine? = null

    suspend fun sendFrame(binary: Frame.Binary) {
        session?.send(binary)
    }

    /**
     * Throws StartServerException when the probe socket cannot bind the port or the engine start
     * fails with an IOException.
     */
    fun start(port: Int) {
        // fails early if the port is already taken
        val socket = try {
            ServerSocket(port)
        } catch (e: Exception) {
            throw StartServerException(port)
        }
        socket.close()
        try {
            // Bound to loopback only, with a 15 second timeout and no frame size limit.
            val engine = embeddedServer(CIO, port = port, host = "127.0.0.1") {
                install(WebSockets) {
                    this.timeoutMillis = TimeUnit.SECONDS.toMillis(15L)
                    this.maxFrameSize = Long.MAX_VALUE
                }
                routing {
                    webSocket {
                        session = this
                        activeSessions.incrementAndGet()

                        incoming.consumeAsFlow().collect { frame ->
                            if (frame.frameType.controlFrame) {
                                when (frame.frameType) {
                                    FrameType.CLOSE -> {
                                        activeSessions.decrementAndGet()
                                    }

                                    else -> {}
                                }
                            } else {
                                frames.send(frame)
                            }
                        }
                        activeSessions.decrementAndGet()
                        // The identity check keeps an older connection that ends from clearing the
                        // session of a newer one.
                        if (session === this) session = null
                    }
                }
            }
            engine.start()
            this.engine = engine
            this.url = "ws://127.0.0.1:$port"
        } catch (e: IOException) {
            throw StartServerException(port)
        }
    }

    fun stop() {
        // Runs asynchronously, so stop returns before the session is closed and the engine halted;
        // the engine stops with zero grace period and timeout.
        scope.launch {
            session?.close(CloseReason(CloseReason.Codes.NORMAL, "TeleportSdk is shutdown"))
            session = null
            url = null
            engine?.stop(0L, 0L)
            engine = null
        }
    }


}
