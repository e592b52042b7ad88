// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the WebRTC peer
// connection, as far as the bundled P2P code calls it.
package com.npaw.p2p.webrtc

import java.nio.ByteBuffer

/** One data channel to a remote peer. */
interface PeerConnection {
    val id: String
    val isConnected: Boolean

    /** Sends the buffer's remaining bytes, as a binary or a text frame. */
    fun send(buffer: ByteBuffer, isBinary: Boolean)

    fun close()
}
