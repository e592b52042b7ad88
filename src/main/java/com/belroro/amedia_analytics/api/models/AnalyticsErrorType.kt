/*
 * Error category for analytics events, with PLAYER serialized as "player".
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnalyticsErrorType {
    @SerialName("player") PLAYER,
}
