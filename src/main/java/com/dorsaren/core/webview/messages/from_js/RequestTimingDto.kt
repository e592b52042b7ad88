/*
 * Holds six Long timing values for one request, mapped one to one onto JSON keys of the same
 * names.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RequestTimingDto(
        val req_start: Long,
        val tthave: Long,
        val ttsent: Long,
        val ttfb: Long,
        val ttlb: Long,
        val ttfinish: Long
)
