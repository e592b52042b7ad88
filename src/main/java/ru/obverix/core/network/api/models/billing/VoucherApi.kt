/*
 * Serializable voucher code, mapped to the JSON key vouchercode rather than code.
 */
package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoucherApi(
    @SerialName("vouchercode") val code: String = ""
)
