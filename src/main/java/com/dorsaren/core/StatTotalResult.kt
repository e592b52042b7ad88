/*
 * Holds four Traffic totals, cdn, pdn, ndr and upload; converted by StatTotalResultJsonAdapter and
 * usable as ResolveParams.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonClass
import com.dorsaren.core.webview.messages.from_js.ResolveParams

@JsonClass(generateAdapter = true)
data class StatTotalResult(
    val cdn: Traffic,
    val pdn: Traffic,
    val ndr: Traffic,
    val upload: Traffic,
) : ResolveParams
