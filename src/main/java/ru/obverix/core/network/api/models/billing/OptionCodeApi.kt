/*
 * Billing option codes, each mapped by kotlinx.serialization to a snake_case JSON string.
 */
package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Billing options.
 */
@Serializable
enum class OptionCodeApi {
    @SerialName("force_full_cost") ForceFullCost,
    @SerialName("gift") Gift,
    @SerialName("force_trial") ForceTrial,
    Unknown
}
