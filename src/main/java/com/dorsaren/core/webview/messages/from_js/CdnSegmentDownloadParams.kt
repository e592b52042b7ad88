package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import valvovia.NamedValue
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
class CdnSegmentDownloadParams(
    override val segmentId: SegmentId,
    type: String,
    val url: String,
) : NamedValue(type) {
    /**
     * Leaves out type, and prints segmentId and url unquoted despite the JSON-style key names.
     */
    override fun toString(): String = "CdnSegmentDownloadParams(\"segmentId\":$segmentId, \"url\":$url)"
}
