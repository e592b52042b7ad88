/*
 * Where a paywall was opened from, serialized as "pdp" or "route".
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaPaywallSource {
    @SerialName("pdp") PDP,
    @SerialName("route") ROUTE,
}
