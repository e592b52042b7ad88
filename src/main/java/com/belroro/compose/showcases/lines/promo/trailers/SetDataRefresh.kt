/*
 * Handles a refresh of the promo trailers line by resetting its paginator.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData

fun ShowcaseLinePromoTrailersViewModel.setDataRefresh(data: ShowCaseLineRefreshData) {

    paginator.reset()
}
