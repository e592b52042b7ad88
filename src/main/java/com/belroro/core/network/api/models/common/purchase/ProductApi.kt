/*
 * Product model with serializable assets and accesses types, plus a SubscriptionApi contract that
 * is not serializable and only requires implementers to return a name and a slug, either of which
 * may be null.
 */
package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable

@Serializable
class ProductApi {

    @Serializable
    class AssetsApi

    @Serializable
    class AccessesApi

    interface SubscriptionApi {
        fun getName(): String?
        fun getSlug(): String?
    }

}
