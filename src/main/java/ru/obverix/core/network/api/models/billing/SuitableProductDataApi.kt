/*
 * Serializable product list plus count; absent fields decode as zero and an empty list.
 */
package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.purchase.ProductApi

@Serializable
data class SuitableProductDataApi(
    val count: Int = 0,
    val results: List<ProductApi> = emptyList()
)
