/*
 * Keeps a map from SegmentId to SegmentBuffer next to the factory that creates buffers; the map is
 * a plain HashMap.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory

class PendingBuffers(
    private val segmentBufferFactory: SegmentBufferFactory,
) {

    internal val buffers = hashMapOf<SegmentId, SegmentBuffer>()
}
