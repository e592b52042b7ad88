package com.belroro.core.network.api.models.basket

import kotlinx.serialization.Serializable

/**
 * Represents an api model of a subscription option.
 *
 * @property code The unique code associated with the basket option.
 * @property price The price of the basket option.
 * @property packCode The associated pack code of the basket option (optional).
 * @property threshold The threshold value for the basket option (optional).
 * @property ratePlanTypeCode The rate plan type code associated with the basket option (optional).
 * @property cluster The cluster associated with the basket option (optional).
 * @property trialPeriod The trial period associated with the basket option (optional).
 * @property categories The categories associated with the basket option (optional).
 */
@Serializable
data class BasketOptionApi(
    val code: String,
    val price: Float,
    val packCode: String? = null,
    val threshold: Float? = null,
    val ratePlanTypeCode: String? = null,
    val cluster: Int? = null,
    val trialPeriod: String? = null,
    val categories: List<String>? = null
)
