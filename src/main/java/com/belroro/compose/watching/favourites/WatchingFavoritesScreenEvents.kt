/*
 * Screen events for favourites: show a snackbar with message and button text, or hide it.
 */
package com.belroro.compose.watching.favourites

sealed interface WatchingFavoritesScreenEvents {
    data class ShowSnackbar(val message: String, val buttonTitle: String) :
        WatchingFavoritesScreenEvents
    data object HideSnackbar : WatchingFavoritesScreenEvents
}
