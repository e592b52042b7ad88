package com.belroro.mvvm.catalogue.trailers

import com.belroro.entity.TrailerEntity

private class FavoriteToggle(private val entity: TrailerEntity, private val model: CatalogueTrailersViewModel, private val trailerId: Long) {
    suspend fun run() {
        // isFavorite is taken as the wanted state: true adds, false deletes.
        if (entity.isFavorite) {
            model.favoritesRepository.addToFavorite(trailerId)
        } else {
            model.favoritesRepository.deleteFavorite(trailerId)
        }

        // The flag shown comes from the repository after the change, not from the requested value.
        val status = model.favoritesRepository.getFavoriteStatus(trailerId)


        model.updateTrailerEntity(
            model.state.value.trailers,
            entity
                .copy(
                    favoriteStatus = false,
                    isFavorite = status.model!!.status
                )
        )
    }
}
