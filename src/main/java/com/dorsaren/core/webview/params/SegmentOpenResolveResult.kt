/*
 * Carries the segment id that resolves a segment-open request between JSON and Kotlin.
 */
package com.dorsaren.core.webview.params

import com.squareup.moshi.JsonClass

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.AdapterFactory
import com.dorsaren.core.webview.messages.from_js.ResolveParams

@JsonClass(generateAdapter = true)
data class SegmentOpenResolveResult(
    val segmentId: SegmentId,
) : ResolveParams {
    companion object {
        /**
         * Passes the constructor reference of SegmentOpenResolveResultJsonAdapter, a function from
         * Moshi to an adapter, to AdapterFactory.
         */
        val FACTORY = AdapterFactory(::SegmentOpenResolveResultJsonAdapter)
    }
}
