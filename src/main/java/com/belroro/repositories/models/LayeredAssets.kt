/*
 * Holds one LayeredAsset per artwork slot, each defaulting to the shared empty instance, and is
 * parcelable so it can be passed between Android components. Lookups take the first layer that
 * matches a background image, a logotype image or a gradient.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayeredAssets(
    val productCoverSecondary: LayeredAsset = LayeredAsset.EMPTY,
    val promoProductCover: LayeredAsset = LayeredAsset.EMPTY,
    val productCover: LayeredAsset = LayeredAsset.EMPTY,
    val productItemCover: LayeredAsset = LayeredAsset.EMPTY,
    val productCoverVideo: LayeredAsset = LayeredAsset.EMPTY,
    val promoSubjectCover: LayeredAsset = LayeredAsset.EMPTY,
) : Parcelable {

    /**
     * Identity check: only the EMPTY instance counts, so a freshly built LayeredAssets() with all
     * defaults reports false.
     */
    val isEmpty: Boolean
        get() = this === EMPTY

    @Parcelize
    data class LayeredAsset(val layers: List<AssetLayer> = emptyList()) : Parcelable {

        /**
         * The first matching layer wins; with no match the URL becomes an empty string, which
         * hasPoster reads as absent.
         */
        fun getPoster() = layers.firstOrNull { it.type === AssetLayerType.IMAGE && it.useAs === AssetLayerUse.BACKGROUND }?.url.orEmpty()
        fun getPosterLogo() = layers.firstOrNull { it.type === AssetLayerType.IMAGE && it.useAs === AssetLayerUse.LOGOTYPE }?.url.orEmpty()
        fun getPosterGradients() = layers.firstOrNull { it.type === AssetLayerType.GRADIENT }
            ?: AssetLayer.EMPTY

        fun hasPoster() = getPoster().isNotEmpty()
        fun hasPosterLogo() = getPosterLogo().isNotEmpty()
        fun hasPosterGradients() = getPosterGradients() != AssetLayer.EMPTY

        val isEmpty: Boolean get() = this === EMPTY

        companion object {
            val EMPTY = LayeredAsset()
        }
    }

    companion object {
        val EMPTY = LayeredAssets()
    }
}
