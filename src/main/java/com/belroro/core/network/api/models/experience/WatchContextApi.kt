/*
 * Serializable watch context in which token and type are required strings and categoryId and
 * ratingKey accept null; @Keep preserves it under shrinking.
 */
package com.belroro.core.network.api.models.experience

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WatchContextApi(
    @SerialName("categoryId")val categoryId: String?,
    @SerialName("ratingKey")val ratingKey: String?,
    @SerialName("token")val token: String,
    @SerialName("type")val type: String
)
