/*
 * Pairs overall Traffic totals with per-id rows; Moshi converts it through StatDetailsJsonAdapter.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.ResolveParams

@JsonClass(generateAdapter = true)
data class StatDetails(
    val totals: StatTotalResult,
    val details: List<StatDetailsRow>,
) : ResolveParams
