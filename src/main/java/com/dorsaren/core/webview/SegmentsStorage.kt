/*
 * Keeps segment buffers by id under a lock. Storing an id again replaces its earlier buffer.
 */
package com.dorsaren.core.webview

import okio.Buffer

class SegmentsStorage {
    private val buffers = mutableMapOf<String, Buffer>()

    @Synchronized
    fun store(segmentId: String, buffer: Buffer) {
        buffers[segmentId] = buffer
    }
}
