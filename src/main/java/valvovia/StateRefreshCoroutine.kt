/*
 * Changes a series' favorite status through the view model's interactor. It then copies the status
 * the interactor reports back into the shared state, optionally on the IO dispatcher.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Добавляет сериал в избранное или удаляет его оттуда и обновляет флаг избранного в состоянии.
 */
internal object StateRefreshCoroutine {

    suspend fun refreshDetails(
        config: SeriesPlayerViewModel,
        forceUpdate: Boolean
    ) {
        val favoritesInteractor = config.favoritesInteractor
        // When forceUpdate is false, the item at initialPosition is added; when true, it is
        // removed.
        if (!forceUpdate) {
            favoritesInteractor.addToFavorites(
                positionInPlaylist = config.initialPosition,
            )
        } else {
            favoritesInteractor.deleteFromFavorites(
                positionInPlaylist = config.initialPosition,
            )
        }
        val favoriteStatus = favoritesInteractor.getFavoriteStatus2(
            positionInPlaylist = config.initialPosition,
        )
        val state = config.state
        val isFavourite = favoriteStatus.data.isFavourite
        // Retries compareAndSet until no other writer has changed the state between read and
        // write. Only isFavourite is replaced, so concurrent edits to other fields survive.
        do {
            val initialValue = state.value
        } while (!state.compareAndSet(initialValue, initialValue.copy(
            isFavourite = isFavourite
        )))
    }

    suspend fun refreshOnDispatcher(
        config: SeriesPlayerViewModel,
        forceUpdate: Boolean
    ) {
        withContext(Dispatchers.IO) {
            refreshDetails(config, forceUpdate)
        }
    }
}
