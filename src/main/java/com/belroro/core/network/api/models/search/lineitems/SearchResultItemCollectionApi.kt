/*
 * Collection search item under SearchResultItemApi; its nested assets object carries only
 * containedAssetCount.
 */
package com.belroro.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultItemCollectionApi(
    @SerialName("assets")val assets: AssetsApi,
    @SerialName("id")override val id: String,
    @SerialName("imageUrl")override val imageUrl: String,
    @SerialName("title")override val title: String,
) : SearchResultItemApi() {
    /**
     * containedAssetCount is a required Int, so a missing count makes decoding fail.
     */
    @Serializable
    data class AssetsApi(
        @SerialName("containedAssetCount")val containedAssetCount: Int
    )
}
