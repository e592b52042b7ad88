/*
 * Carries a segment id, a payload string and an encoding name, all required. FACTORY wraps the
 * generated adapter constructor in an AdapterFactory.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.SegmentParams

@JsonClass(generateAdapter = true)
data class SegmentPayloadParams(
        override val segmentId: String,
        val payload: String,
        val encoding: String,
) : SegmentParams {
    
    companion object {
        val FACTORY = AdapterFactory(::SegmentPayloadParamsJsonAdapter)
    }
}
