/*
 * Profile kinds, serialized as "kids" or "regular".
 */
package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaProfileType {
    @SerialName("kids") KIDS,
    @SerialName("regular") REGULAR,
}
