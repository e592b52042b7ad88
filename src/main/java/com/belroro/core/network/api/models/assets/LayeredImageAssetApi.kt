/*
 * A sealed type with SingleImageApi, a subtype that carries no data.
 */
package com.belroro.core.network.api.models.assets

sealed class LayeredImageAssetApi {
    class SingleImageApi : LayeredImageAssetApi()
}
