/*
 * Serializable new_card flag, false when the key is absent from the JSON.
 */
package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeTrialApi(
    @SerialName("new_card") val newCard: Boolean = false
)
