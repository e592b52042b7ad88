/*
 * Holds one segment statistics report, with every part required, and exposes FACTORY, which builds
 * its Moshi adapter from a constructor reference.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentStatParams(
    val timestamp: Long,
    val result: SegmentStatResultDto,
    val request: DownloadRequestDataDto,
    val timings: RequestTimingDto,
) : ResolveParams {
    companion object {
        @JvmField
        val FACTORY = AdapterFactory(::SegmentStatParamsJsonAdapter)
    }
}
