package com.dorsaren.core.server

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import io.ktor.websocket.Frame

/**
 * Writes the segment frames that the page sends over the web socket into the buffer of their
 * segment. A frame is the 4-byte segment id (its 8 hex digits are the id), one flag byte whose high
 * bit marks the segment's last frame, then the payload, as FramesSender writes them.
 */
internal class SegmentFramesCollector(
    private val requestsHolder: RequestsHolder,
    private val pendingBuffers: PendingBuffers,
) {

    fun collect(frame: Frame) {
        val data = frame.data
        val id = data.copyOfRange(0, 4).joinToString("") { "%02x".format(it) }
        val last = data[4].toInt() and 0x80 != 0
        val buffer = requestsHolder.findBuffer(id) ?: pendingBuffers.buffers[SegmentId(id)] ?: return
        buffer.write(data.copyOfRange(5, data.size), last)
    }
}
