/*
 * Wraps a segment buffer, passing every call through to it, and records two timings as milestones.
 * One runs from the last readFrom call to finishRead, and the other runs from opening an input
 * stream to closing it. Only those three calls add behavior; the rest delegate directly.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.TimeMilestone
import java.io.InputStream
import okio.BufferedSource

/**
 * SegmentBuffer decorator with measurements of read/write operations
 */
class MeasureSegmentBufferDecorator(
	private val segmentId: SegmentId,
	private val segmentBuffer: SegmentBuffer,
	private val timeMilestoneMeasurer: TimeMilestoneMeasurer
) : SegmentBuffer {

	/**
	 * Set by readFrom and read by finishRead; stays 0 until readFrom runs.
	 */
	private var startReadWriteTime: Long = 0L

	override val source: BufferedSource
		get() = segmentBuffer.source

	override fun openInputStream(): InputStream {
		return MeasureInputStream(segmentBuffer.openInputStream())
	}

	override fun readFrom(source: BufferedSource): Long {
		startReadWriteTime = System.currentTimeMillis()
		return segmentBuffer.readFrom(source)
	}

	/**
	 * The milestone is built after the wrapped finishRead returns, so a readFrom at 1000 and a
	 * finish at 1250 report "250"; if finishRead throws, nothing is recorded.
	 */
	override fun finishRead() {
		segmentBuffer.finishRead()
		timeMilestoneMeasurer.measurePoint(SegmentReadWriteMileStone(segmentId, startReadWriteTime))
	}

	override fun abort(ex: Exception) = segmentBuffer.abort(ex)

	override fun write(data: ByteArray, finish: Boolean) = segmentBuffer.write(data, finish)

	override fun closeSink() = segmentBuffer.closeSink()

	override fun fail(ex: Exception) = segmentBuffer.fail(ex)

	override fun source(): BufferedSource = segmentBuffer.source()

	override fun size(): Long = segmentBuffer.size()

	class SegmentReadWriteMileStone(
		id: SegmentId,
		private val startReadWriteTime: Long
	) : TimeMilestone {

		override val key = "SegmentBuffer.ReadWrite.Difference:$id"
		override val timestamp = System.currentTimeMillis()

		override val value: String
			get() {
				// The timestamp is fixed at construction, so only a negative difference yields
				// "Uninitialized".
				val timeDiff = timestamp - startReadWriteTime
				return if (timeDiff >= 0) {
					"$timeDiff"
				} else {
					"Uninitialized"
				}
			}

	}

	/**
	 * Measure time of input stream closing
	 */
	inner class MeasureInputStream(
		private val inputStream: InputStream
	) : InputStream() {

		/**
		 * Taken when the wrapper is created inside openInputStream.
		 */
		private val startReadTime = System.currentTimeMillis()

		/**
		 * Only single-byte read is forwarded; InputStream's default bulk reads call it byte by
		 * byte.
		 */
		override fun read(): Int {
			return inputStream.read()
		}

		override fun close() {
			inputStream.close()
			SegmentReadMilestone(segmentId, startReadTime)
				.also {
					timeMilestoneMeasurer.measurePoint(it)
				}
		}

	}

	class SegmentReadMilestone(
		segmentId: SegmentId,
		private val startReadTime: Long
	) : TimeMilestone {

		override val key = "SegmentBuffer.Read.$segmentId"
		override val timestamp = System.currentTimeMillis()

		override val value: String
			get() {
				val timeDiff = timestamp - startReadTime
				return if (timeDiff >= 0) {
					"$timeDiff"
				} else {
					"Uninitialized"
				}
			}
	}

}
