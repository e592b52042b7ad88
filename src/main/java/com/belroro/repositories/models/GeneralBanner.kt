/*
 * Models a banner parsed from JSON by Moshi. Every field has a default, so a missing key yields an
 * empty string, zero, false or an EMPTY nested value. The nested Link, Quote and Assets types each
 * keep their own EMPTY instance and small has-checks, so callers can use those instead of testing
 * fields directly. Link turns its tags into chips on each read, and Assets pairs its two featured
 * images into ContentAssets. The toShowcaseBanner extension copies a banner into the showcase
 * model's parallel types. Each BannerType name must also exist in the showcase enum, because
 * valueOf throws IllegalArgumentException otherwise.
 */
package com.belroro.repositories.models

import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner
import com.belroro.widget.compose.theme.TagChipColor
import com.squareup.moshi.Json

data class GeneralBanner(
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
    val contentId: Long = 0L,
    @Json(name = "has_button") val hasButton: Boolean = false,
    @Json(name = "button_text") val buttonText: String = "",
) {

    /**
     * Uses data-class equality, so any banner whose fields all equal their defaults counts as
     * empty, not only the EMPTY instance.
     */
    fun isEmpty() = this == EMPTY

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
         * Takes only the two featured images and leaves out the logo and video assets.
         */
        fun getContentAssets(): ContentAssets = ContentAssets(
            hContent = hValvoroFeatured,
            vContent = vValvoroFeatured
        )

        /**
         * A blank logo counts as no logo, so a whitespace-only string returns false.
         */
        override fun hasLogo(): Boolean = productLogo.isNotBlank()

        companion object {
            val EMPTY = Assets()
        }
    }

    /**
     * A missing ageRestrictions key falls back to Age18, and a missing availableForPlayback key
     * leaves the link unpublished.
     */
    data class Link(
        val badge: Badge = Badge.EMPTY,
        val quote: Quote = Quote.EMPTY,
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0,
        val playbackUrl: String = "",
        val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
        @Json(name = "availableForPlayback")
        val isPublished: Boolean = false,
        val tags: List<Tag> = emptyList()
    ) {
        companion object {
            val EMPTY = Link()
        }

        /**
         * Rebuilt on every read, with one TagChipColor chip per tag in list order.
         */
        val listOfChips: List<Chips>
            get() = tags.map { BadgedChip.createChip(it.name, TagChipColor) }

        fun hasBadge(): Boolean = badge != Badge.EMPTY

        fun hasTags(): Boolean = tags.isNotEmpty()

    }

    data class Quote(
        val text: String = "",
        val author: String = "",
    ) {
        fun hasAuthor(): Boolean = author.isNotBlank()
        fun hasText(): Boolean = text.isNotBlank()

        companion object {
            val EMPTY = Quote()
        }
    }

    companion object {
        val EMPTY = GeneralBanner()
    }
}

/**
 * Builds a new ShowcaseFeatureBanner field by field. Link, Quote and Assets are rebuilt as the
 * banner's own nested types, and the banner type is matched by name.
 */
fun GeneralBanner.toShowcaseBanner() = ShowcaseFeatureBanner(
    id = id,
    url = url,
    webUrl = webUrl,
    bannerLink = ShowcaseFeatureBanner.Link(
        badge = bannerLink.badge,
        quote = ShowcaseFeatureBanner.Quote(
            text = bannerLink.quote.text,
            author = bannerLink.quote.author
        ),
        seasonNumber = bannerLink.seasonNumber,
        episodeNumber = bannerLink.episodeNumber,
        playbackUrl = bannerLink.playbackUrl,
        ageRestrictions = bannerLink.ageRestrictions,
        isPublished = bannerLink.isPublished,
        tags = bannerLink.tags
    ),
    assets = ShowcaseFeatureBanner.Assets(
        productLogo = assets.productLogo,
        hValvoroFeatured = assets.hValvoroFeatured,
        vValvoroFeatured = assets.vValvoroFeatured,
        vVideoAsset = assets.vVideoAsset,
        hVideoAsset = assets.hVideoAsset
    ),
    title = title,
    description = description,
    type = type,
    seasonDescription = seasonDescription,
    contentId = contentId,
    hasButton = hasButton,
    bannerType = com.belroro.repositories.models.showcases.feature.BannerType.valueOf(bannerType.name),
    buttonText = buttonText
)
