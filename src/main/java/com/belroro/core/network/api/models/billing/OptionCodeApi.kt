package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.OptionCodeApiSerializer

/**
 * Represents an api model of the option code corresponding to the specified seller.
 *
 * @property sellerId The seller identifier.
 * @property optionCode The option code for the given seller.
 */
@Serializable(with = OptionCodeApiSerializer::class)
data class OptionCodeApi(val sellerId: Int, val optionCode: String)
