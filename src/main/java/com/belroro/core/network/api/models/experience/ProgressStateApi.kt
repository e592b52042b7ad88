/*
 * Serializable progress record that pairs an id with Int duration and progress values; @Keep
 * shields it from shrinking.
 */
package com.belroro.core.network.api.models.experience

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProgressStateApi(
    @SerialName("duration")val duration: Int,
    @SerialName("id")val id: String,
    @SerialName("progress")val progress: Int
)
