/*
 * Immutable UI state for one video banner line. It holds the banner plus the favourite and
 * in-progress flags that WithFavourites requires.
 */
package com.belroro.compose.showcases.lines.video

import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
import com.belroro.utils.WithFavourites

internal data class ShowcaseLineVideoBannerState(
    val line: ShowcaseLineVideoBanner = ShowcaseLineVideoBanner.EMPTY,
    override val isFavourite: Boolean = false,
    override val inProgress: Boolean = false
) : WithFavourites {

    companion object {
        /**
         * Shared default instance used to seed the view model's state flow.
         */
        val empty = ShowcaseLineVideoBannerState()
    }
}
