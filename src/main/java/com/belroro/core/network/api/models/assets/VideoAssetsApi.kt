/*
 * Sealed holder for either one video asset of any kind or a list limited to original video assets.
 * Both are serialized through VideoAssetsApiSerializer.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable
import valvovia.VideoAssetsApiSerializer

@Serializable(with = VideoAssetsApiSerializer::class)
sealed class VideoAssetsApi {

    data class OneItemApi(
        val item: VideoAssetApi,
    ) : VideoAssetsApi()

    data class ManyItemsApi(
        val list: ImmutableList<VideoAssetApi.OriginalVideoAssetApi>
    ) : VideoAssetsApi()
}
