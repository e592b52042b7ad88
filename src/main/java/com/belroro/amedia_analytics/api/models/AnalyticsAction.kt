/*
 * Lists the kinds of analytics event. Only SHARE has a custom serial name; the others serialize by
 * their constant names.
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AnalyticsAction {
    @SerialName("share") SHARE,
    SKELETON,
    VIEW,
    ERROR,
}
