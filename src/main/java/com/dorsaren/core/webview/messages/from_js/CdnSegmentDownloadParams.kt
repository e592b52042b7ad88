/*
 * Segment download parameters that add type and url strings to the segmentId handed to
 * SegmentDownloadParams.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CdnSegmentDownloadParams(
    segmentId: String,
    val type: String,
    val url: String,
) : SegmentDownloadParams(segmentId) {
    /**
     * Prints segmentId and url only; type is left out.
     */
    override fun toString(): String = "CdnSegmentDownloadParams(\"segmentId\":$segmentId, \"url\":$url)"
}
