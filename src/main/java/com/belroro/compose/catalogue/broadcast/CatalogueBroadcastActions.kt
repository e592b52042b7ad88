/*
 * Actions the broadcast screen sends its view model: visibility changes and refresh.
 */
package com.belroro.compose.catalogue.broadcast

sealed interface CatalogueBroadcastActions {
    data class OnVisibilityChanged(val isVisible: Boolean) : CatalogueBroadcastActions
    data object OnRefresh : CatalogueBroadcastActions
}
