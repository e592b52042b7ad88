/*
 * Holds the single action a promo line with an external link sends to its view model.
 */
package com.belroro.compose.showcases.lines.promo.external

import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal

sealed interface ShowcaseLinePromoExternalActions {
    data class OnExternalClick(
        val model: ShowcaseLinePromoExternal
    ) : ShowcaseLinePromoExternalActions
}
