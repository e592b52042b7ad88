/*
 * Names one segment by its String id, as the SegmentParams interface it implements requires.
 * FACTORY wraps the generated adapter's constructor in an AdapterFactory.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.SegmentParams

@JsonClass(generateAdapter = true)
data class SegmentCloseParams(override val segmentId: String) : SegmentParams {
    
    companion object {
        val FACTORY = AdapterFactory(::SegmentCloseParamsJsonAdapter)
    }
}
