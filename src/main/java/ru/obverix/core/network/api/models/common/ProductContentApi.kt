/*
 * Describes one product's content from the network; kotlinx serialization fills any field missing
 * from the payload with its default.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.purchase.ProductPurchaseDataApi

/**
 * A payload without ageRestrictions gets 18, not 0.
 */
@Serializable
data class ProductContentApi(
    val id: Long = 0L,
    val title: String = "",
    val slug: String = "",
    val webUrl: String = "",
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val description: String = "",
    val seasons: List<Long> = emptyList(),
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val productPurchaseData: ProductPurchaseDataApi = ProductPurchaseDataApi.EMPTY,
    val ageRestrictions: Int = 18,
) {
    companion object {
        /**
         * Built wholly from the defaults, such as id 0 and empty seasons, and private to this
         * class.
         */
        private val EMPTY = ProductContentApi()
    }
}
