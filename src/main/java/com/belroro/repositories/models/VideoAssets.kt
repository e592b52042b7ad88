/*
 * Holds a video product's image strings, read from JSON by Moshi with empty-string defaults, and
 * can be passed between Android components as a Parcelable.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAssets(
    override val productLogo: String = "",
    val productPoster: String = "",
    val productBackgroundMobile: String = "",
    @Json(name = "VproductBackground") val vProductBackground: String = "",
    @Json(name = "HproductBackground") val hProductBackground: String = "",
    @Json(name = "stopKadr") val freezeFrame: String = "",
    val productItemCover: String = "",
    val genreCover: String = "",
    @Json(name = "Stub_preview") val stub: String = "",
    @Json(name = "VideoPromoTitleV") val videoPromoTitleV: String = "",
    @Json(name = "VideoPromoTitleH") val videoPromoTitleH: String = "",
    @Json(name = "KidsBannerBackground") val kidsBannerBackground: String = "",
    @Json(name = "v_poster") val verticalPoster: String = "",
    @Json(name = "VideoBannerTitleH") val videoBannerTitleH: String = "",
    @Json(name = "VideoBannerTitleV") val videoBannerTitleV: String = "",
    @Json(name = "VideoBannerBackgroundH") val videoBannerBackgroundH: String = "",
    @Json(name = "VideoBannerBackgroundV") val videoBannerBackgroundV: String = "",
) : ProductLogoAsset, Parcelable {

    /**
     * A logo counts as present only when the string is non-empty, so the empty default means no
     * logo.
     */
    override fun hasLogo(): Boolean = productLogo.isNotEmpty()

    /**
     * The arguments are positional, horizontal background first and then vertical, so their order
     * must match the ContentAssets constructor.
     */
    fun toContentAssets(): ContentAssets = ContentAssets(
        hProductBackground,
        vProductBackground,
    )

    /**
     * This checks identity, not equality, so a separately built all-default VideoAssets() returns
     * false and only the shared EMPTY instance counts as empty.
     */
    fun isEmpty(): Boolean = this === EMPTY

    companion object {
        /**
         * EMPTY is the single shared instance that isEmpty recognises.
         */
        val EMPTY: VideoAssets = VideoAssets()
    }
}
