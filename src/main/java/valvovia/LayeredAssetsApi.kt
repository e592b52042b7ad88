/*
 * Serializable group of five layered assets for product and promo covers. Each defaults to
 * LayeredAssetApi.EMPTY, so keys missing from the input still decode.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetApi

@Serializable
public data class LayeredAssetsApi(
    val productCoverSecondary: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val promoProductCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val productCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val productCoverVideo: LayeredAssetApi = LayeredAssetApi.EMPTY,
    val promoSubjectCover: LayeredAssetApi = LayeredAssetApi.EMPTY,
) {
    public companion object {
        /**
         * Instance with every asset left empty.
         */
        public val Default: LayeredAssetsApi =
            LayeredAssetsApi()
    }
}
