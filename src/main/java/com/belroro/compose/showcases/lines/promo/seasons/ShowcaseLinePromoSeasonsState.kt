/*
 * Holds the seasons promo line its view model publishes, starting from the model's EMPTY line.
 */
package com.belroro.compose.showcases.lines.promo.seasons

import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons

data class ShowcaseLinePromoSeasonsState (
	val line : ShowcaseLinePromoSeasons = ShowcaseLinePromoSeasons.EMPTY
) {
	companion object {
		val EMPTY = ShowcaseLinePromoSeasonsState()
	}
}
