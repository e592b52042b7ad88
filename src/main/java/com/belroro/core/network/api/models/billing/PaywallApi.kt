package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.PaywallApiSerializer

/**
 * Represents an api model of the paywall information.
 *
 * @property url The paywall url.
 * @property paywallType The paywall type.
 * @property optionsId The ids of the options to display on the paywall.
 * @property paywallId The paywall identifier.
 * @property isRestricted Indicates whether the access to the paywall is restricted.
 */
@Serializable(with = PaywallApiSerializer::class)
data class PaywallApi(
    val url: String?,
    val paywallType: String?,
    val optionsId: List<Int>,
    val paywallId: Long,
    val isRestricted: Boolean
)
