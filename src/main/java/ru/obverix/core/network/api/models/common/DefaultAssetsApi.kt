/*
 * Maps a JSON payload of default asset values with kotlinx.serialization, grouping them into four
 * nested objects, each read from its own top-level key. Every field has a default, so a missing
 * key or nested object decodes to an empty string or the nested EMPTY instance instead of failing.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAssetsApi(
    @SerialName("default_product_background_assets")
    val productBackground: ProductBackgroundAssetsApi = ProductBackgroundAssetsApi.EMPTY,
    @SerialName("default_profile_avatar_asset")
    val profileAvatar: ProfileAvatarAssetsApi = ProfileAvatarAssetsApi.EMPTY,
    @SerialName("default_custom_asset")
    val custom: CustomAssetsApi = CustomAssetsApi.EMPTY,
    @SerialName("default_illustration_asset")
    val illustration: IllustrationAssetsApi = IllustrationAssetsApi.EMPTY,
) {

    companion object {
        /**
         * One shared all-default instance; because it is a data class, any decoded payload lacking
         * all four keys compares equal to it.
         */
        val EMPTY = DefaultAssetsApi()
    }

    /**
     * The H and V strings come from two separate keys inside default_product_background_assets;
     * either one, when absent, stays an empty string.
     */
    @Serializable
    data class ProductBackgroundAssetsApi(
        @SerialName("DefaultHproductBackground")
        val hProductBackground: String = "",
        @SerialName("DefaultVproductBackground")
        val vProductBackground: String = "",
    ) {
        companion object {
            val EMPTY = ProductBackgroundAssetsApi()
        }
    }

    @Serializable
    data class ProfileAvatarAssetsApi(
        @SerialName("DefaultProfileAvatar")
        val profileAvatar: String = "",
    ) {
        companion object {
            val EMPTY = ProfileAvatarAssetsApi()
        }
    }

    @Serializable
    data class CustomAssetsApi(
        @SerialName("DefaultProfileAvatar")
        val customAsset: String = "",
    ) {
        companion object {
            val EMPTY = CustomAssetsApi()
        }
    }

    @Serializable
    data class IllustrationAssetsApi(
        @SerialName("DefaultIllustration")
        val illustration: String = "",
    ) {
        companion object {
            val EMPTY = IllustrationAssetsApi()
        }
    }
}
