/*
 * User actions the broadcast screen sends to the view model's action handler.
 */
package com.belroro.compose.video.broadcast

sealed interface BroadcastScreenActions {
    data object OnBackClick : BroadcastScreenActions
    data object OnRefresh : BroadcastScreenActions
}
