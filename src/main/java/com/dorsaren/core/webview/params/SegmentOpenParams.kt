/*
 * Holds the segment id carried by a segment-open message, serialized through Moshi.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
internal data class SegmentOpenParams(val segmentId: SegmentId)
