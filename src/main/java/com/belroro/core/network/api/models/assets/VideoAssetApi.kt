/*
 * A sealed type with OriginalVideoAssetApi, a subtype that carries no data.
 */
package com.belroro.core.network.api.models.assets

sealed class VideoAssetApi {
    class OriginalVideoAssetApi : VideoAssetApi()
}
