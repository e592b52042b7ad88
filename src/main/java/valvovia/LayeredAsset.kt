/*
 * Serializable list of asset layers, empty by default, with a shared instance holding no layers.
 */
package valvovia


import ru.obverix.core.network.api.models.assets.AssetLayerApi
import kotlinx.serialization.Serializable

@Serializable
data class LayeredAsset(val layers: List<AssetLayerApi> = emptyList()) {
    override fun toString(): String = "LayeredAssetApi(layers=$layers)"

    companion object {
        val DEFAULT_INSTANCE = LayeredAsset()
    }
}
