/*
 * Tracks pending segment requests, each pairing a request with a segment id and a channel that
 * receives its response. setSegmentId binds an id to the holders with a given uri. readSegment
 * then finds the holder by that id, drains the source into memory, stores a copy and sends the
 * response down the holder's channel. It returns size and timing figures. Access to the request
 * list is locked on this instance.
 */
package com.dorsaren.core.webview

import android.net.Uri
import androidx.annotation.WorkerThread
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import okio.Buffer
import okio.BufferedSource
import java.io.IOException

class SegmentsRequestsFacade(
    private val scope: CoroutineScope,
    private val storage: SegmentsStorage,
) {
    /**
     * Guarded by this object's monitor, which findRequest, setSegmentId and removeRequest all
     * take.
     */
    private val requests = mutableListOf<SegmentHolder>()

    data class SegmentHolder(
        val requestInternal: RequestInternal,
        val segmentId: String,
        val responseChannel: Channel<ResponseInternal>
    )

    data class SegmentReadMetrics(
        val size: Long,
        val ttfb: Long,
        val ttlb: Long
    )

    @Synchronized
    fun findRequest(segmentId: String): SegmentHolder? {
        return requests.firstOrNull { it.segmentId == segmentId }
    }

    // Binds the segmentId that the JS side gave to the pending request for that uri.
    @Synchronized
    fun setSegmentId(uri: Uri, segmentId: String) {
        // Every holder whose url equals the uri gets the id, not just the first one.
        requests.replaceAll { if (it.requestInternal.url == uri) it.copy(segmentId = segmentId) else it }
    }

    fun removeRequest(segmentId: String) {
        synchronized(this) {
            // Removes every holder carrying this id.
            requests.removeAll { it.segmentId == segmentId }
        }
    }

    @WorkerThread
    @Throws(IOException::class)
    fun readSegment(startTime: Long, segmentId: String, source: BufferedSource): SegmentReadMetrics {
        // Uses the first holder with this id. An unknown id throws IllegalStateException.
        val req = findRequest(segmentId) ?: throw IllegalStateException("No such segment request with segmentId: $segmentId")

        val metricsContext = SegmentLoadMetricsContext()
        metricsContext.startTime = startTime
        var firstByteRead = false

        val buffer = Buffer()
        val bufByte = ByteArray(4096)
        var read: Int
        var sizeBytes = 0

        // Reads up to 4096 bytes at a time until the source returns -1. The first positive read
        // stamps firstByteTime.
        do {
            read = source.read(bufByte)
            if (read > 0) {
                buffer.write(bufByte, 0, read)
                sizeBytes += read
                if (firstByteRead == false) {
                    metricsContext.firstByteTime = System.currentTimeMillis()
                    firstByteRead = true
                }
            }
        } while (read != -1)

        metricsContext.size = sizeBytes.toLong()
        metricsContext.endTime = System.currentTimeMillis()

        // keep a copy of the segment; the original buffer is handed to the response
        storage.store(segmentId, buffer.copy())

        // deliver the response to the pending request
        val response = ResponseInternal(
            url = req.requestInternal.url,
            inputStream = buffer.inputStream(),
            contentLength = sizeBytes,
            headers = emptyMap()
        )
        // trySend does not suspend. If the channel cannot take the response right away, it is
        // dropped and the result is ignored.
        req.responseChannel.trySend(response)

        // Times are relative to startTime. For example, a start of 1000, a first byte at 1040 and
        // an end at 1100 give ttfb 40 and ttlb 100. With an empty source, ttfb equals ttlb.
        return SegmentReadMetrics(
            sizeBytes.toLong(),
            ((if (firstByteRead) metricsContext.firstByteTime else metricsContext.endTime) - startTime),
            (metricsContext.endTime - startTime)
        )
    }

    /**
     * Mutable scratch record that readSegment fills in. Its times are milliseconds from
     * System.currentTimeMillis, except startTime, which the caller supplies.
     */
    class SegmentLoadMetricsContext {
        var startTime: Long = 0
        var firstByteTime: Long = 0
        var endTime: Long = 0
        var size: Long = 0
    }
}
