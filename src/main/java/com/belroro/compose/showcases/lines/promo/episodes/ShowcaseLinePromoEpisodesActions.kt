/*
 * Lists the user actions that the promo episodes line passes to its view model's accept.
 */
package com.belroro.compose.showcases.lines.promo.episodes

import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes

sealed interface ShowcaseLinePromoEpisodesActions {
    data class OnCoverClick(val model: ShowcaseLinePromoEpisodes) : ShowcaseLinePromoEpisodesActions
}
