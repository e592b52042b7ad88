/*
 * Sealed layered asset: the image variant requires a single image, while the video variant pairs a
 * video with an optional image.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.serialization.Serializable

@Serializable
sealed class LayeredAssetApi {
    abstract val image: LayeredImageAssetApi?

    data class ImageApi(
        override val image: LayeredImageAssetApi.SingleImageApi
    ) : LayeredAssetApi()

    data class VideoApi(
        override val image: LayeredImageAssetApi?,
        val video: LayeredVideoAssetApi
    ) : LayeredAssetApi()
}
