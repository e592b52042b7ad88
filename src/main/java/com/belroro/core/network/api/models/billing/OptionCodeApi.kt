package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable

/**
 * Represents an api model of the option code corresponding to the specified seller.
 *
 * @property sellerId The seller identifier.
 * @property optionCode The option code for the given seller.
 */
@Serializable
data class OptionCodeApi(val sellerId: Int, val optionCode: String)
