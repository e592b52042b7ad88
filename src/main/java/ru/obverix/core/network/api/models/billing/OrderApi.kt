package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi

/**
 * Order with its payment url and tariff.
 */
@Serializable
data class OrderApi(
    val id: Long = 0L,
    @SerialName("payment_url")
    val paymentUrl: String = "",
    val tariff: ProductTariffApi = ProductTariffApi.EMPTY,
)
