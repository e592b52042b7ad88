/*
 * Turns a ShowcaseFeatureBanner repository model, plus a favourite flag supplied by the caller,
 * into a banner value for display. fromBanner copies the model's fields across one by one, and
 * EMPTY gives an all-default placeholder. Unlike the other two entities in the package shown here,
 * it is not Parcelable.
 */
package com.belroro.entity

import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.feature.BannerType
import com.belroro.repositories.models.showcases.feature.ShowcaseFeatureBanner
import com.belroro.utils.WithFavourites

data class ShowcaseFeatureBannerEntity(
    val id: Long = 0,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: ShowcaseFeatureBanner.Link = ShowcaseFeatureBanner.Link.EMPTY,
    val assets: ShowcaseFeatureBanner.Assets = ShowcaseFeatureBanner.Assets.EMPTY,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val hasButton: Boolean = false,
    val seasonDescription: String = "",
    val bannerType: BannerType = BannerType.STANDART,
    val contentId: Long = 0,
    val showDuration: Long = 7000,
    override val isFavourite: Boolean = false,
    override val inProgress: Boolean = false,
) : WithFavourites {

    companion object {
        val EMPTY = ShowcaseFeatureBannerEntity()

        /**
         * Copies each same-named model field and takes isFavourite from the argument. showDuration
         * and inProgress are not read from the banner, so they keep their defaults of 7000 and
         * false. Any field added to ShowcaseFeatureBanner has to be mapped here by hand.
         */
        fun fromBanner(banner: ShowcaseFeatureBanner, favourite: Boolean): ShowcaseFeatureBannerEntity =
            ShowcaseFeatureBannerEntity(
                id = banner.id,
                url = banner.url,
                webUrl = banner.webUrl,
                bannerLink = banner.bannerLink,
                assets = banner.assets,
                type = banner.type,
                title = banner.title,
                description = banner.description,
                buttonText = banner.buttonText,
                hasButton = banner.hasButton,
                seasonDescription = banner.seasonDescription,
                bannerType = banner.bannerType,
                contentId = banner.contentId,
                isFavourite = favourite
            )
    }
}
