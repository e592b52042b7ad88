/*
 * A sealed type with a data subtype, EmojiApi, that holds an ImageAssetEmojiApi.
 */
package com.belroro.core.network.api.models.assets

sealed class ImageAssetApi {
    data class EmojiApi(val emoji: ImageAssetEmojiApi) : ImageAssetApi()
}
