/*
 * Holds one purchase for kotlinx serialization, renaming three properties to snake_case keys.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only inner_sku may be absent from input; it then decodes as null.
 */
@Serializable
data class PurchaseDataApi(
    val token: String,
    @SerialName("partner_sku") val productId: String,
    @SerialName("purchase_type") val type: LicenseTypeApi,
    @SerialName("inner_sku") val innerSku: String? = null,
)
