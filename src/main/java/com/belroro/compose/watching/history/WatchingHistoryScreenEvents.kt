/*
 * Screen events for history: show a snackbar with message and button text, or hide it.
 */
package com.belroro.compose.watching.history

sealed interface WatchingHistoryScreenEvents {
    data class ShowSnackbar(val message: String, val buttonTitle: String) :
        WatchingHistoryScreenEvents
    data object HideSnackbar : WatchingHistoryScreenEvents
}
