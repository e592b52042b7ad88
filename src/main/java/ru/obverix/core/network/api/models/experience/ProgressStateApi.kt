/*
 * Serializable progress payload holding a position and start flag; JSON key auto_transition maps
 * to autoTransition, defaulting to false when absent.
 */
package ru.obverix.core.network.api.models.experience

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressStateApi(
    val position: Long,
    val start: Boolean,
    @SerialName("auto_transition") val autoTransition: Boolean = false
)
