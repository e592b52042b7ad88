/*
 * Dispatches screen actions: back calls the main router's close, refresh reloads the view model's
 * data.
 */
package com.belroro.compose.video.broadcast

fun BroadcastCategoryViewModel.handleAction(action: BroadcastScreenActions) {
    when (action) {
        is BroadcastScreenActions.OnBackClick -> {
            mainRouter.close()
        }
        is BroadcastScreenActions.OnRefresh -> {
            refresh()
        }
    }
}
