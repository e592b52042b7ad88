package valvovia

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each one is optional in serialized input.
 */
@Serializable
data class DefaultAssetsApi(
    val productBackground: ProductBackgroundAssets = ProductBackgroundAssets.DEFAULT,
    val profileAvatar: ProfileAvatarAssetsApi = ProfileAvatarAssetsApi.DEFAULT,
    val custom: CustomAssetsApi = CustomAssetsApi.EMPTY,
    val illustration: IllustrationAssetsApi = IllustrationAssetsApi.DEFAULT
) {
    companion object {

        /**
         * Passes the same values as the defaults, so EMPTY equals DefaultAssetsApi().
         */
        val EMPTY: DefaultAssetsApi =
            DefaultAssetsApi(ProductBackgroundAssets.DEFAULT,
                ProfileAvatarAssetsApi.DEFAULT,
                CustomAssetsApi.EMPTY,
                IllustrationAssetsApi.DEFAULT)
    }
}
