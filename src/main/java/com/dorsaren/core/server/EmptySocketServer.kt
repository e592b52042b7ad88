/*
 * A WebSocketServer whose receivedFrames is a rendezvous channel with a no-op undelivered-element
 * handler.
 */
package com.dorsaren.core.server

import io.ktor.websocket.Frame
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

internal open class EmptySocketServer : WebSocketServer {
    val receivedFrames: ReceiveChannel<Frame> = Channel { }
}
