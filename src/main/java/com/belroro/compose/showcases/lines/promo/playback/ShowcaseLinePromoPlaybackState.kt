/*
 * Holds what a playback promo line shows: the line model plus the favourite and in-progress flags
 * that the WithFavourites contract requires.
 */
package com.belroro.compose.showcases.lines.promo.playback

import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback
import com.belroro.utils.WithFavourites

data class ShowcaseLinePromoPlaybackState(
    val line: ShowcaseLinePromoPlayback = ShowcaseLinePromoPlayback.EMPTY,
    override val isFavourite: Boolean = false,
    override val inProgress: Boolean = false
): WithFavourites{
    companion object {
        /**
         * The starting state. Its EMPTY line is what onStart compares against, so starting with
         * EMPTY is ignored.
         */
        val empty = ShowcaseLinePromoPlaybackState(
            line = ShowcaseLinePromoPlayback.EMPTY,
            isFavourite = false,
            inProgress = false
        )
    }
}
