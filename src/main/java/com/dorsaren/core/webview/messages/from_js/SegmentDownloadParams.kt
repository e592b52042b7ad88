/*
 * Base for segment download parameters keyed by a segment id; its factory asks Moshi for an
 * adapter of this abstract type and casts the result.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

abstract class SegmentDownloadParams(
	override val segmentId: String
) : SegmentParams {

	companion object {
		val factory = Factory()
	}

	class Factory : MessageParamsFactory<SegmentDownloadParams> {
		override fun parse(moshi: Moshi, source: Buffer) = moshi
			.adapter(SegmentDownloadParams::class.java)
			.fromJson(source) as SegmentDownloadParams
	}

}
