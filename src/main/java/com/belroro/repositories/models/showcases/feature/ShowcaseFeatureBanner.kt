/*
 * Models a featured showcase banner, with annotations mapping JSON keys onto fields and a default
 * for every field so absent keys become empty values. The nested Assets, Link and Quote classes
 * each keep a default-built EMPTY instance. Emptiness checks compare against those instances by
 * data-class equality.
 */
package com.belroro.repositories.models.showcases.feature

import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.ProductLogoAsset
import com.belroro.repositories.models.Tag
import com.belroro.repositories.models.VideoType
import com.squareup.moshi.Json

data class ShowcaseFeatureBanner(
    val id: Long = 0,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: Link = Link.EMPTY,
    val assets: Assets = Assets.EMPTY,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val description: String = "",
    val seasonDescription: String = "",
    val bannerType: BannerType = BannerType.STANDART,
    val contentId: Long = 0,
    @Json(name = "has_button")
    val hasButton: Boolean = false,
    @Json(name = "button_text")
    val buttonText: String = "",
) {

    /**
     * Equality covers every field, so a banner differing from the defaults in any one field, such
     * as id 5, is not empty.
     */
    fun isEmpty(): Boolean {
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseFeatureBanner()
    }

    data class Assets(
        override val productLogo: String = "",
        @Json(name = "HvitrinaFeatured")
        val hValvoroFeatured: String = "",
        @Json(name = "VvitrinaFeatured")
        val vValvoroFeatured: String = "",
        @Json(name = "vitrinavideoV")
        val vVideoAsset: String = "",
        @Json(name = "vitrinavideoH")
        val hVideoAsset: String = ""
    ) : ProductLogoAsset {

        /**
         * Builds a new ContentAssets on each read, passing the horizontal featured image first and
         * the vertical one second.
         */
        val contentAssets: ContentAssets
            get() = ContentAssets(hValvoroFeatured, vValvoroFeatured)

        /**
         * A logo string of only spaces counts as absent.
         */
        override fun hasLogo(): Boolean = productLogo.isNotBlank()

        companion object {
            val EMPTY = Assets()
        }
    }

    data class Quote(
        val text: String = "",
        val author: String = "",
    ) {
        /**
         * As with hasText, blank strings count as missing.
         */
        fun hasAuthor(): Boolean = author.isNotBlank()

        fun hasText(): Boolean = text.isNotBlank()

        companion object {
            val EMPTY = Quote()
        }
    }

    /**
     * Unlike the other fields, ageRestrictions defaults to Age18 rather than to an empty value,
     * and isPublished is read from the availableForPlayback key.
     */
    data class Link(
        val badge: Badge = Badge.EMPTY,
        val quote: Quote = Quote.EMPTY,
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0,
        val playbackUrl: String = "",
        val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
        val premierYear: Int = 0,
        val shootEndYear: Int = 0,
        val ratingObverix: Double = 0.0,
        @Json(name = "availableForPlayback")
        val isPublished: Boolean = false,
        val tags: List<Tag> = emptyList(),
    ) {

        /**
         * Presence depends on Badge equality, so a badge that equals Badge.EMPTY reads as absent.
         */
        fun hasBadge(): Boolean {
            return badge != Badge.EMPTY
        }

        companion object {
            val EMPTY = Link()
        }
    }
}
