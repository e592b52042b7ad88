/*
 * Holds one or many layered assets behind a common list property, so callers can iterate either
 * case the same way.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
sealed class LayeredAssetsApi {
    abstract val list: ImmutableList<LayeredAssetApi>

    data class OneItemApi(
        val item: LayeredAssetApi
    ) : LayeredAssetsApi() {
        // Builds a fresh one-element persistent list on every read.
        override val list: ImmutableList<LayeredAssetApi>
            get() = persistentListOf(item)
    }

    data class ManyItemsApi(
        override val list: ImmutableList<LayeredAssetApi>
    ) : LayeredAssetsApi()
}
