package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass

import valvovia.SegmentId
import valvovia.SegmentParams

/**
 * Moshi finds the generated SegmentOpenResolveResultJsonAdapter through this annotation.
 */
@JsonClass(generateAdapter = true)
data class SegmentOpenResolveResult(
    override val segmentId: SegmentId,
) : SegmentParams {
    companion object
}
