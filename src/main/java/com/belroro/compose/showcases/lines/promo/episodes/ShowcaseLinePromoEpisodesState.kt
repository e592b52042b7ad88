/*
 * Wraps the episodes line the view shows; empty holds the EMPTY line until a fetch succeeds.
 */
package com.belroro.compose.showcases.lines.promo.episodes

import com.belroro.repositories.models.showcases.lines.promo.episodes.ShowcaseLinePromoEpisodes

data class ShowcaseLinePromoEpisodesState(
    val line: ShowcaseLinePromoEpisodes = ShowcaseLinePromoEpisodes.EMPTY
) {

    companion object {
        val empty = ShowcaseLinePromoEpisodesState()
    }
}
