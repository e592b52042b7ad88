package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.SegmentParams

/**
 * Moshi finds the generated SegmentOpenResolveResultJsonAdapter through this annotation.
 */
@JsonClass(generateAdapter = true)
data class SegmentOpenResolveResult(
    override val segmentId: SegmentId,
) : SegmentParams {
    companion object
}
