/*
 * Holds the data for one general banner: its link, assets, texts, button, banner type and show
 * duration. Every field has a default, and EMPTY is the placeholder that viewable checks against.
 */
package com.belroro.entity

import com.belroro.repositories.models.BannerType
import com.belroro.repositories.models.GeneralBanner
import com.belroro.repositories.models.VideoType

data class GeneralBannerEntity(
    val id: Long = 0,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: GeneralBanner.Link = GeneralBanner.Link.EMPTY,
    val assets: GeneralBanner.Assets = GeneralBanner.Assets.EMPTY,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val hasButton: Boolean = false,
    val seasonDescription: String = "",
    val bannerType: BannerType = BannerType.STANDART,
    val isFavorite: Boolean = false,
    val inProgress: Boolean = false,
    val contentId: Long = 0,
    val showDuration: Long = 7000
) {
    /**
     * True for the EMPTY placeholder, which the banner rows show as a skeleton until real banners
     * arrive.
     */
    val viewable: Boolean
        get() = this == EMPTY

    companion object {
        /**
         * Because viewable uses data-class equality, any banner whose fields all equal these
         * defaults also counts as the placeholder, not only this instance.
         */
        val EMPTY = GeneralBannerEntity()
    }
}
