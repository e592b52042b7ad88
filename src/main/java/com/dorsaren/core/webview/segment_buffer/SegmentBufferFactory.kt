/*
 * Creates a new buffer for each segment: an AsyncSegmentBuffer given the shared close listener,
 * wrapped so its read timings go to the shared milestone measurer.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.webview.OnBufferCloseListener

class SegmentBufferFactory(
	private val onBufferCloseListener: OnBufferCloseListener,
	private val timeMilestoneMeasurer: TimeMilestoneMeasurer
) {
	fun createSegmentBuffer(segmentId: SegmentId): SegmentBuffer = MeasureSegmentBufferDecorator(
		segmentId,
		AsyncSegmentBuffer(segmentId, onBufferCloseListener),
		timeMilestoneMeasurer
	)
}
