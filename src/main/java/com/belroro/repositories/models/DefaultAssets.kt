/*
 * Groups default asset strings that Moshi maps from the JSON keys named in the @Json annotations,
 * and that move between Android components as Parcelable. Each group property defaults to that
 * group's shared EMPTY instance, so an object built without a group still holds a non-null value.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Holds the default assets.
 */
@Parcelize
data class DefaultAssets(
    @Json(name = "default_product_background_assets")
    val productBackground: ProductBackgroundAssets = ProductBackgroundAssets.EMPTY,
    @Json(name = "default_profile_avatar_asset")
    val profileAvatar: ProfileAvatarAssets = ProfileAvatarAssets.EMPTY,
    @Json(name = "default_custom_asset")
    val custom: CustomAssets = CustomAssets.EMPTY,
    @Json(name = "default_illustration_asset")
    val illustration: IllustrationAssets = IllustrationAssets.EMPTY
) : Parcelable {

    /**
     * Reads the same JSON key name as ProfileAvatarAssets, but inside its own default_custom_asset
     * object.
     */
    @Parcelize
    data class CustomAssets(
        @Json(name = "DefaultProfileAvatar")
        val customAsset: String = ""
    ) : Parcelable {

        companion object {
            val EMPTY = CustomAssets()
        }
    }

    @Parcelize
    data class IllustrationAssets(
        @Json(name = "DefaultIllustration")
        val illustration: String = ""
    ) : Parcelable {

        companion object {
            val EMPTY = IllustrationAssets()
        }
    }


    @Parcelize
    data class ProductBackgroundAssets(
        @Json(name = "DefaultHproductBackground")
        val hProductBackground: String = "",
        @Json(name = "DefaultVproductBackground")
        val vProductBackground: String = ""
    ) : Parcelable {

        /**
         * Recomputed on every access, passing hProductBackground then vProductBackground to
         * ContentAssets.
         */
        val contentAssets: ContentAssets
            get() = ContentAssets(hProductBackground, vProductBackground)

        companion object {
            val EMPTY = ProductBackgroundAssets()
        }

        /**
         * Data-class equality compares both fields, so this is true only when both equal their
         * defaults.
         */
        fun isEmpty(): Boolean = this == EMPTY

    }


    @Parcelize
    data class ProfileAvatarAssets(
        @Json(name = "DefaultProfileAvatar")
        val profileAvatar: String = ""
    ) : Parcelable {

        companion object {
            val EMPTY = ProfileAvatarAssets()
        }
    }

    /**
     * Shared all-default instance; each nested group has its own EMPTY built the same way.
     */
    companion object {
        val EMPTY = DefaultAssets()
    }

}
