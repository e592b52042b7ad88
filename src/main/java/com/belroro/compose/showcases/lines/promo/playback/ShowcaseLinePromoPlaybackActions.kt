/*
 * Lists the three gestures on a playback promo line. Each carries the line model it came from, so
 * the view model's accept can report analytics and act on that model.
 */
package com.belroro.compose.showcases.lines.promo.playback

import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback

sealed interface ShowcaseLinePromoPlaybackActions {
    data class OnCoverClick(
        val model: ShowcaseLinePromoPlayback
    ) : ShowcaseLinePromoPlaybackActions

    data class OnFavouriteClick(
        val model: ShowcaseLinePromoPlayback
    ) : ShowcaseLinePromoPlaybackActions

    data class OnCtaClick(
        val model: ShowcaseLinePromoPlayback
    ) : ShowcaseLinePromoPlaybackActions

}
