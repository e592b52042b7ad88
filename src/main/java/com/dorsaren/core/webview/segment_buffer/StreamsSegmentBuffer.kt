/*
 * Keeps segment bytes in an okio Buffer that is created on first use, and every operation goes
 * through getSource. Readers see the data through peek views, so reading never consumes it. Writes
 * ignore the finish flag, and fail ignores its exception and only closes the buffer.
 */
package com.dorsaren.core.webview.segment_buffer

import okio.BufferedSource
import java.io.InputStream

internal class StreamsSegmentBuffer : SegmentBuffer {

    private val sourceLazy = lazy { okio.Buffer() }
    private val buffer by sourceLazy

    // InputStream over the buffered data
    override fun openInputStream(): InputStream = object : InputStream() {
        private val source by lazy { getSource().peek().inputStream() }

        override fun read(): Int = source.read()

        override fun close(): Unit = getSource().close()
    }

    override fun readFrom(source: BufferedSource): Long = getSource().use {
        return@use try {
            // readAll drains the whole source into the buffer and returns the number of bytes it
            // moved.
            source.readAll(it)
        } finally {
            getSource().close()
        }
    }

    override fun write(data: ByteArray, finish: Boolean) {
        getSource().write(data)
    }

    override fun closeSink() {
        getSource().flush()
    }


    override fun fail(ex: Exception) {
        getSource().close()
    }

    override fun size(): Long = getSource().size

    override fun source(): BufferedSource = getSource().peek()

    override val source: BufferedSource
        get() = source()

    override fun finishRead() = closeSink()

    override fun abort(ex: Exception) = fail(ex)

    /** the underlying buffer is only created when first used */
    private fun getSource() = buffer
}
