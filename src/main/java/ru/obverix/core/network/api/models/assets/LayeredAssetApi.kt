/*
 * Holds a list of asset layers and keeps one shared empty instance to use as a default.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.Serializable

@Serializable
data class LayeredAssetApi(
    val layers: List<AssetLayerApi> = emptyList()
) {
    /**
     * This is an identity check, so a decoded or newly built object with no layers returns false;
     * only the shared EMPTY instance returns true.
     */
    fun isEmpty(): Boolean {
        return this === EMPTY
    }

    companion object {
        internal val EMPTY = LayeredAssetApi()
    }
}
