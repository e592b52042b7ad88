package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.VoucherApiSerializer

/**
 * Represents an api model of the purchase voucher details.
 *
 * @property validityPeriod The period of validity of the voucher.
 */
@Serializable(with = VoucherApiSerializer::class)
data class VoucherApi(
    val validityPeriod: String?
)
