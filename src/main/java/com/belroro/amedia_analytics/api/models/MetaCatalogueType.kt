package com.belroro.amedia_analytics.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as the lowercase "obverix".
 */
@Serializable
enum class MetaCatalogueType {
    @SerialName("obverix") OBVERIX,
}
