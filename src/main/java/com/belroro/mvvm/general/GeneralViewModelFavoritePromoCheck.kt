/*
 * Toggles a promo's favorite state in the favorites repository, then re-reads the stored status.
 * It writes that status into the matching promo playback line of the view model's lines state.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Status

private class GeneralViewModelFavoritePromoCheck(
    private val line: GeneralLines.Line,
    private val viewModel: GeneralViewModel,
    private val promoId: Long
) {
    suspend fun check() {
        with(viewModel.favoritesRepository) {
            // true deletes the favorite; any other value adds it.
            when (line.isFavorite) {
                true -> deleteFavorite(promoId)
                else -> addToFavorite(promoId)
            }
            val result = getFavoriteStatus(promoId)
            // The updated lines are copied into a new state object and assigned to lines.value in
            // one step, so observers see one whole replacement. A line changes only if it is
            // PROMO_PLAYBACK and has the same id; result.data must be a Status or the cast throws.
            val newState = with(viewModel.lines.value.copy()) {
                val lines = lines.map {
                    when (it.type) {
                        LineType.PROMO_PLAYBACK -> when (it.id) {
                            line.id -> it.copy(isFavorite = (result.data as Status).status)
                            else -> it
                        }
                        else -> it
                    }
                }
                copy(lines = lines)
            }
            viewModel.lines.value = newState
        }
    }
}
