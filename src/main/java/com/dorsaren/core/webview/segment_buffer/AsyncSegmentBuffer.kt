/*
 * Lets one thread fill an in-memory okio Buffer while another thread reads it, with all shared
 * state guarded by a single monitor. Producers call readFrom or write and signal the end through
 * finish or fail, and each change notifies the threads waiting on lock. Readers either stream
 * bytes through openInputStream, which blocks until data, the end or a failure arrives, or call
 * source() to wait for the whole payload. The buffer is cleared and the listener told once both
 * the stream and the sink side have closed, in either order.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.OnBufferCloseListener
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import okio.Buffer
import okio.BufferedSource

internal class AsyncSegmentBuffer(
    val segmentId: SegmentId,
    private val onBufferCloseListener: OnBufferCloseListener,
) : SegmentBuffer {

    private val buffer = Buffer()
    private val lock = java.lang.Object()

    @Volatile
    private var finished = false

    @Volatile
    private var failure: Exception? = null

    @Volatile
    private var readerClosed = false

    @Volatile
    private var sinkClosed = false

    @Volatile
    private var aborted = false

    /** Java InputStream over the buffered data */
    override fun openInputStream(): InputStream = object : InputStream() {
        @Volatile
        private var position: Long = 0

        override fun read(): Int {
            synchronized(lock) {
                while (true) {
                    if (position < buffer.size) {
                        // Masks the signed byte to 0..255, so 0xF0 (-16 as a Byte) returns 240 and
                        // only the end of the stream yields -1.
                        return buffer[position++].toInt().and(0xff)
                    } else if (finished && failure == null) {
                        return -1 // end of stream
                    }

                    // A failure is raised only after every byte buffered before it has been handed
                    // out.
                    val failure = failure
                    if (failure != null) {
                        throw IOException(failure)
                    } else {
                        // wait for data to arrive with a sensible timeout
                        try {
                            // The timeout makes the loop recheck its state even if a notify is
                            // missed.
                            lock.wait(1_000L)
                        } catch (e: InterruptedException) {
                            throw InterruptedIOException(e.message)
                        }
                    }
                }
            }
        }

        override fun close() {
            synchronized(lock) {
                // Closing before reaching the end, or after a failure, counts as an abort, which
                // readFrom turns into ReadAbortException on its next chunk.
                val readAll = position >= buffer.size
                if (!readAll || failure != null) {
                    aborted = true
                    onBufferCloseListener.onAbortReadClose(segmentId.value)
                }

                if (sinkClosed) {
                    buffer.clear() // release the memory
                    onBufferCloseListener.onBufferClose(segmentId.value)
                }

                readerClosed = true
                lock.notifyAll()
            }
        }
    }

    /** Pumps the entire source into the buffer */
    override fun readFrom(source: BufferedSource): Long {
        // Copies in 4096-byte chunks. For example, a 10000-byte source arrives as 4096, 4096 and
        // 1808 before read returns -1, and the total is 10000.
        val array = ByteArray(4096)
        var totalBytesRead = 0L
        var exception: Exception? = null
        var bytesRead: Int
        do {
            try {
                // blocking call
                bytesRead = source.read(array)
            } catch (e: Exception) {
                exception = e
                bytesRead = -1
                failure = e
            }
            synchronized(lock) {
                finished = bytesRead == -1 || exception != null
                if (bytesRead > 0) {
                    buffer.write(array, 0, bytesRead)
                    totalBytesRead += bytesRead
                }
                lock.notifyAll() // wake up the reader
                // This is checked under the lock after each chunk, so an aborted reader stops the
                // pump, and this exception takes precedence over a read error.
                if (aborted) {
                    throw ReadAbortException()
                }
            }
            if (exception != null) {
                throw exception // propagate the error
            }
        } while (bytesRead != -1)

        source.close()
        return totalBytesRead
    }

    override fun write(data: ByteArray, finish: Boolean) {
        synchronized(lock) {
            buffer.write(data)
            lock.notifyAll()
            if (finish) {
                finished = true
                lock.notifyAll()
            }
        }
    }

    override fun closeSink() {
        synchronized(lock) {
            if (readerClosed) {
                buffer.clear() // release the memory
                onBufferCloseListener.onBufferClose(segmentId.value)
            }

            sinkClosed = true
        }
    }

    override fun fail(ex: Exception) {
        failure = ex
        synchronized(lock) {
            finished = true
            lock.notifyAll()
        }
    }


    override fun source(): BufferedSource = synchronized(lock) {
        // wait until all data is buffered before return the okio's source
        while (!finished) {
            try {
                lock.wait()
            } catch (e: InterruptedException) {
                Log.e(e.formatThrowable())
                throw InterruptedIOException(e.message)
            }
        }

        // peek returns a view over the bytes without consuming them. Because fail also sets
        // finished, this can return partial data.
        buffer.peek()
    }

    override fun size(): Long = buffer.size

    override val source: BufferedSource
        get() = source()

    override fun finishRead() = closeSink()

    override fun abort(ex: Exception) = fail(ex)
}
