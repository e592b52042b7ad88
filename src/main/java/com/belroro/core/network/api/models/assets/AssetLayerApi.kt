/*
 * Sealed layer variants for an asset, each exposing an optional image. The video and text variants
 * may carry no image.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.serialization.Serializable

@Serializable
sealed class AssetLayerApi {
    abstract val image: ImageAssetApi?

    data class EmojiApi(
        val emoji: ImageAssetEmojiApi
    ) : AssetLayerApi() {
        // A new emoji image wrapping emoji is built on each read, so this layer's image is never
        // null.
        override val image: ImageAssetApi
            get() = ImageAssetApi.EmojiApi(emoji = emoji)
    }

    data class ImageApi(
        override val image: ImageAssetApi
    ) : AssetLayerApi()

    data class VideoApi(
        val video: VideoAssetApi,
        override val image: ImageAssetApi?
    ) : AssetLayerApi()

    data class ContentTypeTextApi(
        override val image: ImageAssetApi?
    ) : AssetLayerApi()
}
