package com.dorsaren.core.webview.segment_buffer

import java.io.EOFException
import java.io.InputStream
import okio.BufferedSource

/**
 * Wrapper for source of reading data
 */
interface SegmentBuffer {

	/**
	 * @return source of segment buffer
	 */
	val source: BufferedSource

	/**
	 * @return segment buffer input stream.
	 */
	fun openInputStream(): InputStream

	/**
	 * @param [source] is data source for read
	 */
	@Throws(ReadAbortException::class)
	fun readFrom(source: BufferedSource): Long

	/**
	 * If this throws, MeasureSegmentBufferDecorator skips its read/write milestone.
	 */
	@Throws(EOFException::class)
	fun finishRead()

	fun abort(ex: Exception)

	fun write(data: ByteArray, finish: Boolean)

	fun closeSink()

	fun fail(ex: Exception)

	fun source(): BufferedSource

	fun size(): Long

}
