/*
 * Lists the actions a favourites screen can report as a sealed set, so a when over them can be
 * exhaustive; actions with no data are singletons, and the rest carry the item, position or flag
 * involved.
 */
package com.belroro.compose.watching.favourites

import com.belroro.entity.FavoriteEntity

sealed interface WatchingFavoritesScreenActions {

    data object ForceRefresh : WatchingFavoritesScreenActions

    data object LoadNext : WatchingFavoritesScreenActions

    data class Scrolling(val isScrolling: Boolean) : WatchingFavoritesScreenActions

    data class ItemClick(val item: FavoriteEntity, val position: Int) : WatchingFavoritesScreenActions

    data class ItemLongClick(val item: FavoriteEntity) : WatchingFavoritesScreenActions

    data class ChangeVisibility(val isVisible: Boolean) : WatchingFavoritesScreenActions
}
