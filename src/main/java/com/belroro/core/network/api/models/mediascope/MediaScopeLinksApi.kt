/*
 * Serializable link record whose snake_case JSON keys, such as model_id, map onto camelCase
 * properties; all four fields are required and non-null.
 */
package com.belroro.core.network.api.models.mediascope

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaScopeLinksApi(
    @SerialName("model_id")val modelId: String,
    @SerialName("model_position")val modelPosition: Int,
    @SerialName("model_type")val modelType: String,
    @SerialName("string_id")val stringId: String
)
