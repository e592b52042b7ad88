/*
 * Names one segment by id, with a ws flag that defaults to false when the constructor call omits
 * it. FACTORY wraps the generated adapter constructor in an AdapterFactory.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.SegmentParams

@JsonClass(generateAdapter = true)
data class SegmentPayloadRequestParams(
        override val segmentId: String,
        val ws: Boolean = false,
) : SegmentParams {
    
    companion object {
        val FACTORY = AdapterFactory(::SegmentPayloadRequestParamsJsonAdapter)
    }
}
