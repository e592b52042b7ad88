package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable
import valvovia.SuitableProductDataApiSerializer

/**
 * Represents an api model of a subscription product data.
 *
 * @property id The product identifier.
 * @property countries The list of country codes associated with the product.
 * @property blurLevel The blur level of the product.
 * @property freeMonths The number of free months associated with the product.
 * @property maxQuality The maximum quality of the product.
 * @property offers The list of offers associated with the product.
 */
@Serializable(with = SuitableProductDataApiSerializer::class)
data class SuitableProductDataApi(
    val id: Long,
    val countries: List<String>?,
    val blurLevel: Int?,
    val freeMonths: Int?,
    val maxQuality: String?,
    val offers: List<OfferApi>,
)
