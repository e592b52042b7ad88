/*
 * Toggles an asset's favorite state, reads the status back from the repository and posts updated
 * general lines in which the matching trailer carries that status and inProgress false.
 */
package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.Status

internal suspend fun checkFavoriteTrailer(
    value: TrailerEntity,
    viewModel: GeneralViewModel,
    assetId: Long,
    items: MutableList<TrailerEntity>,
    lines: GeneralLines
) {
    viewModel.favoritesRepository.run {
        if (!value.isFavorite) addToFavorite(assetId)
        else deleteFavorite(assetId)
    }

    // The status is read after the toggle, so the flag reflects the repository rather than the
    // request.
    val assetIsFavorite = viewModel.favoritesRepository.getFavoriteStatus(assetId)
    // If the status read fails, the flag becomes the opposite of value.isFavorite; if no item in
    // items shares value's id, value is used unchanged.
    val newTrailerEntity = items.find { value.id == it.id }?.let {
        it.copy(
            inProgress = false,
            isFavorite = if (!assetIsFavorite.hasError()) (assetIsFavorite.data as Status).status
            else !value.isFavorite
        )
    } ?: value
    viewModel.replaceTrailer(items, value, newTrailerEntity).run {
        // Only the line whose collection id matches the trailer's lineId gets the new list.
        // postValue allows this call off the main thread.
        viewModel.lines.postValue(lines.copy(lines = lines.lines.map { liner ->
            if (liner.collectionId.toLong() == value.lineId) liner.copy(items = this)
            else liner
        }))
    }
}
