/*
 * Groups several named layered assets. Each field missing from the payload gets the shared
 * LayeredAssetApi.EMPTY, so LayeredAssetApi.isEmpty tells an absent asset apart from one that was
 * sent.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.Serializable

@Serializable
data class LayeredAssetsApi(
    val productCoverSecondary: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val promoProductCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val productCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val productCoverVideo: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val promoSubjectCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
) {
    /**
     * Returns true only for the EMPTY instance itself. A separately built or decoded object
     * returns false even when all of its fields are empty.
     */
    fun isEmpty(): Boolean {
        return this === EMPTY
    }

    companion object {
        val EMPTY = LayeredAssetsApi()
    }
}
