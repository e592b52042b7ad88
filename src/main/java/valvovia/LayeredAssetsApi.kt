package valvovia

import kotlinx.serialization.Serializable

/**
 * Every asset falls back to the shared default, so JSON missing a key still decodes.
 */
@Serializable
public data class LayeredAssetsApi(
    val productCoverSecondary: LayeredAssetApi = LayeredAssetApi.DEFAULT_INSTANCE,
    val promoProductCover: LayeredAssetApi = LayeredAssetApi.DEFAULT_INSTANCE,
    val productCover: LayeredAssetApi = LayeredAssetApi.DEFAULT_INSTANCE,
    val productCoverVideo: LayeredAssetApi = LayeredAssetApi.DEFAULT_INSTANCE,
    val promoSubjectCover: LayeredAssetApi = LayeredAssetApi.DEFAULT_INSTANCE,
) {
    public companion object {
        /**
         * Equals any instance decoded from an empty JSON object.
         */
        public val Default: LayeredAssetsApi =
            LayeredAssetsApi()
    }
}
