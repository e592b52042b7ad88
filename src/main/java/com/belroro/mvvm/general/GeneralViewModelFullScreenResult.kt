/*
 * Refreshes the favourite flag of the trailer the fullscreen trailers screen ended on, and writes
 * an updated copy of the lines state back. setFullScreenResult launches applyFullScreenResult in
 * viewModelScope. That reads lines.value, takes the trailer entities of the first TRAILER line,
 * asks favoritesRepository for the status of the trailer at result.index, and replaces
 * lines.value. Any exception, such as an index outside the trailer list, is logged and the state
 * is left as it was.
 */
package com.belroro.mvvm.general

import androidx.lifecycle.viewModelScope
import com.belroro.entity.TrailerEntity
import com.belroro.mvvm.main.trailers.TrailersFragmentResult
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Status
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Applies the result the fullscreen trailers screen hands back (the favourite state of the trailer
 * it ended on) to the trailers line.
 */
internal fun GeneralViewModel.setFullScreenResult(result: TrailersFragmentResult) {
    viewModelScope.launch { applyFullScreenResult(result) }
}

private suspend fun GeneralViewModel.applyFullScreenResult(result: TrailersFragmentResult) {
    try {
        val lineList = lines.value.copy()
        val trailerLine = lines.value.lines.firstOrNull { it.type == LineType.TRAILER }
        val items = (trailerLine ?: GeneralLines.Line.EMPTY).items

        // result.index counts only TrailerEntity items, so other item types in the line do not
        // shift it.
        val trailers = items.mapNotNull { it as? TrailerEntity }

        val favoriteStatus =
            favoritesRepository.getFavoriteStatus(trailers[result.index].content.id)

        val newTrailerList = replaceTrailer(
            trailers,
            trailers[result.index],
            trailers[result.index].copy(
                isFavorite = (favoriteStatus.data as Status).status
            )
        )

        // Only the line holding the trailer's collection gets the updated items
        val future = lineList.lines.map {
            if (it.collectionId.toLong() == trailers[result.index].lineId) {
                val newTrailers = newTrailerList.iterator()
                // Each TrailerEntity slot takes the next entry of newTrailerList in order, so
                // non-trailer items keep their positions.
                it.copy(items = items.map { item -> if (item is TrailerEntity) newTrailers.next() else item })
            } else {
                it
            }
        }
        lines.value = lineList.copy(lines = future)
    } catch (e: Throwable) {
        Timber.e(e.localizedMessage)
    }
}
