/*
 * Streams a segment file to a consumer while the segment may still be written, reading from a
 * private offset up to `segment.writtenBytes`. All reads hold `segment.monitor`, and a read waits
 * on that monitor while the segment is `ACQUIRING` and has no unread bytes. Callers poll
 * `readNextChunk` until it returns null, then `close` the file handle.
 */
package com.npaw.balancer.providers.p2p

import com.npaw.balancer.models.p2p.SegmentState
import java.io.Closeable
import java.io.RandomAccessFile

internal class GrowingSegmentReader(
    private val segment: DiskSegmentStore.StoredSegment,
    private val timeProvider: P2pTimeProvider = SystemP2pTimeProvider,
) : Closeable {
    private val file = RandomAccessFile(segment.file, "r")
    /**
     * Next file position to read; it advances only by bytes actually read.
     */
    private var offset = 0L

    fun currentState(): SegmentState = segment.state

    fun expectedSize(): Long = segment.expectedSize

    fun hasPendingBytes(): Boolean = segment.writtenBytes > offset

    /**
     * Reads the next chunk of at most [maxBytes] bytes, waiting up to [waitTimeoutMs]
     * for new bytes while the segment is still being acquired.
     * Returns null when no bytes are available.
     */
    fun readNextChunk(
        maxBytes: Int,
        waitTimeoutMs: Long,
    ): ByteArray? {
        synchronized(segment.monitor) {
            val start = timeProvider.elapsedRealtime()
            var remainingWaitMs = waitTimeoutMs
            // The loop rechecks after each wake because `wait` can return early. Remaining time is
            // measured from `start`: for example, 500 ms with a wake at 120 ms leaves 380 ms.
            while (segment.writtenBytes <= offset && segment.state == SegmentState.ACQUIRING && remainingWaitMs > 0L) {
                (segment.monitor as Object).wait(remainingWaitMs)
                remainingWaitMs = waitTimeoutMs - (timeProvider.elapsedRealtime() - start)
            }

            val available = (segment.writtenBytes - offset)
            // Null here means the wait ran out, or the segment left `ACQUIRING`, with nothing new
            // written.
            if (available <= 0L) return null

            val chunkSize = minOf(maxBytes.toLong(), available).toInt()
            val bytes = ByteArray(chunkSize)
            file.seek(offset)
            val read = file.read(bytes)
            if (read <= 0) return null
            offset += read
            // A short read returns a trimmed copy, so the caller never sees unfilled zero bytes.
            return if (read == chunkSize) bytes else bytes.copyOf(read)
        }
    }

    override fun close() {
        file.close()
    }
}
