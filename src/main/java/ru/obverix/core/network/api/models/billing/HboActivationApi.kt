package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hbo activation result.
 */
@Serializable
data class HboActivationApi(
    @SerialName("activation_url")
    val link: String = "",
    @SerialName("need_user_activation")
    val needActivation: Boolean = false,
)
