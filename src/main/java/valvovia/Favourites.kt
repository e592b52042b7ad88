/*
 * Favorites UI state: the listed entities plus whether refresh runs.
 */
package valvovia

import com.belroro.entity.FavoriteEntity

data class Favourites(
    val items: List<FavoriteEntity>,
    val isRefreshing: Boolean
) : FavoritesUiState
