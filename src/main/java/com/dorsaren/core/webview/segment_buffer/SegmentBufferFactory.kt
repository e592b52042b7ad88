package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.webview.WebViewFacade

/**
 * Keeps the close listener and measurer for the buffers it creates.
 */
class SegmentBufferFactory(
	private val onBufferCloseListener: WebViewFacade,
	private val timeMilestoneMeasurer: TimeMilestoneMeasurer
)
