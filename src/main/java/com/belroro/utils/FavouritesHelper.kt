/*
 * Toggles and reads an item's favourite status through the favourites repository, reporting
 * progress and the status through an update callback. Requests run on a private IO scope, so
 * update's final call comes from a background thread.
 */
package com.belroro.utils

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.favorites.FavoritesRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class FavouritesHelper @Inject constructor(
    private val accountManager: AccountManager,
    val favoritesRepository: FavoritesRepository
) {
    private val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed request from cancelling the other launches on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    fun checkFavourite(
        favouriteItemId: Long,
        state: WithFavourites,
        update: (inProgress: Boolean, isFav: Boolean) -> Unit,
        checkUnavailable: () -> Unit
    ) {
        // An empty account value means no signed-in user, so the alert callback runs and no
        // request is made.
        if (accountManager.accountFlow.value.isEmpty()) {
            //Show unavailable alert
            checkUnavailable()
        } else if (state.inProgress.not()) {
            val curFavStatus = state.isFavourite
            // The flipped status shows at once with inProgress true, and while inProgress stays
            // true, further calls are ignored.
            update(true, curFavStatus.not())
            scope.launch {
                if (curFavStatus) {
                    favoritesRepository.deleteFavorite(favouriteItemId)
                } else {
                    favoritesRepository.addToFavorite(favouriteItemId)
                }
                // The status is re-read rather than assumed, and a missing result reports false.
                val result = favoritesRepository.getFavoriteStatus(favouriteItemId)
                update(false, result.data?.status ?: false)
            }
        }
    }

    fun getFavoriteStatus(
        movieId: Long,
        state: WithFavourites,
        update: (inProgress: Boolean, isFav: Boolean) -> Unit,
    ) {
        // Keeps the current status shown while the fresh value loads.
        update(true, state.isFavourite)
        scope.launch {
            val result = favoritesRepository.getFavoriteStatus(movieId)
            update(false, result.data?.status ?: false)
        }
    }
}
