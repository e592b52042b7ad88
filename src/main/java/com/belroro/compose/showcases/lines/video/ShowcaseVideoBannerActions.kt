/*
 * The closed set of clicks a video banner can report to the view model. Each one carries the
 * banner it came from, so handlers use that banner directly.
 */
package com.belroro.compose.showcases.lines.video

import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner

internal sealed interface ShowcaseVideoBannerActions {
    data class OnCoverClick(val model: ShowcaseLineVideoBanner) : ShowcaseVideoBannerActions
    data class OnFavouriteClick(val model: ShowcaseLineVideoBanner) : ShowcaseVideoBannerActions
    data class OnCtaClick(val model: ShowcaseLineVideoBanner) : ShowcaseVideoBannerActions
}
