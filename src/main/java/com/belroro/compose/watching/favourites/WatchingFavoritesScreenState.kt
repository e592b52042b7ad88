/*
 * Models the favourites screen's states as a sealed set, and a screen is in one of them at a time;
 * the list, empty and network-error states each carry an isRefreshing flag, while geo error and
 * loading carry no data.
 */
package com.belroro.compose.watching.favourites

import com.belroro.entity.FavoriteEntity
import com.belroro.repositories.NetErrorType

sealed interface WatchingFavoritesScreenState {

    data class NetworkError(val errorType: NetErrorType, val isRefreshing: Boolean) :
        WatchingFavoritesScreenState

    data class EmptyList(val isRefreshing: Boolean = false) : WatchingFavoritesScreenState

    data class Favourites(
        val items: List<FavoriteEntity> = emptyList(),
        val isRefreshing: Boolean = false
    ) : WatchingFavoritesScreenState

    data object GeoError : WatchingFavoritesScreenState

    data object Loading : WatchingFavoritesScreenState
}
