/*
 * Tracks in-flight segment requests in a ConcurrentHashMap keyed by SegmentId. Each entry pairs
 * the request with its segment id string and its SegmentBuffer, and findBuffer looks a buffer up
 * from the raw id string.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer
import java.util.concurrent.ConcurrentHashMap

class RequestsHolder {

    internal val segmentRequests: ConcurrentHashMap<SegmentId, SegmentRequestHolder> = ConcurrentHashMap()

    /**
     * Wraps the string in SegmentId for the lookup and returns null when no request with that id
     * is held.
     */
    internal fun findBuffer(segmentId: String): SegmentBuffer? {
        return segmentRequests[SegmentId(segmentId)]?.segmentBuffer
    }

    internal data class SegmentRequestHolder(
        internal val requestInternal: RequestInternal,
        val segmentId: String,
        val segmentBuffer: SegmentBuffer,
    ) {

        /**
         * Equality and hashCode use only segmentId, replacing the data-class defaults. Two holders
         * for the same segment therefore compare equal even when their requests or buffers differ.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SegmentRequestHolder) return false

            if (this === other) return true
            if (segmentId != other.segmentId) return false

            return true
        }

        override fun hashCode(): Int {
            return segmentId.hashCode()
        }
    }
}
