/*
 * Message parameters that name the segment they refer to.
 */
package com.dorsaren.core.webview.messages.from_js

interface SegmentParams : MessageParams {
	val segmentId: String
}
