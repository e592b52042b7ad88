/*
 * A cover click passes the whole seasons line, whose content id the view model reports and then
 * opens.
 */
package com.belroro.compose.showcases.lines.promo.seasons

import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons

sealed interface ShowcaseLinePromoSeasonsActions {
	data class OnCoverClick(val model : ShowcaseLinePromoSeasons) : ShowcaseLinePromoSeasonsActions
}
