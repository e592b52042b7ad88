/*
 * Sends the favourite change already shown in the feed, then reads the status back and writes it
 * in with inProgress cleared.
 */
package com.belroro.mvvm.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity

internal class FavoriteToggle(private val entity: ShowcaseTrailerEntity, private val model: CatalogueTrailersViewModel, private val trailerId: Long) {
    suspend fun run() {
        // entity carries the wanted state, not the old one.
        if (entity.isFavourite) {
            model.favoritesRepository.addToFavorite(trailerId)
        } else {
            model.favoritesRepository.deleteFavorite(trailerId)
        }

        val status = model.favoritesRepository.getFavoriteStatus(trailerId)


        // The feed is read again here, so trailers loaded meanwhile are kept.
        model.updateTrailerEntity(
            model.state.value.trailers,
            entity
                .copy(
                    inProgress = false,
                    isFavourite = status.data!!.status
                )
        )
    }
}
