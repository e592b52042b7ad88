/*
 * Sealed choice between one video asset of any kind and a collection limited to original video
 * assets, using the plugin-generated serializer.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.Serializable

@Serializable
sealed class VideoCollectionAssetsApi {

    data class OneVideoApi(
        val item: VideoAssetApi,
    ) : VideoCollectionAssetsApi()

    data class VideoCollectionApi(
        val list: ImmutableList<VideoAssetApi.OriginalVideoAssetApi>
    ) : VideoCollectionAssetsApi()
}
