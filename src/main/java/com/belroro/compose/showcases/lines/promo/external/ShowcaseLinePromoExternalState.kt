/*
 * Holds what an external promo line shows: the line model plus the favourite and progress flags
 * that the WithFavourites contract requires.
 */
package com.belroro.compose.showcases.lines.promo.external

import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal
import com.belroro.utils.WithFavourites

data class ShowcaseLinePromoExternalState(
    val line: ShowcaseLinePromoExternal = ShowcaseLinePromoExternal.EMPTY,
    override val isFavourite: Boolean = false,
    override val inProgress: Boolean = false
) : WithFavourites {
    companion object {
        /**
         * The starting state. It spells out the same values as the constructor defaults, with the
         * EMPTY line and both flags false.
         */
        val empty = ShowcaseLinePromoExternalState(
            line = ShowcaseLinePromoExternal.EMPTY,
            isFavourite = false,
            inProgress = false
        )
    }
}
