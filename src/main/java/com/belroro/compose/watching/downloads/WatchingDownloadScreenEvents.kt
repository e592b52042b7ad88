/*
 * Screen events for downloads: show a snackbar with message and button text, or hide it.
 */
package com.belroro.compose.watching.downloads

sealed interface WatchingDownloadScreenEvents {
    data class ShowSnackbar(val message: String, val buttonTitle: String) :
        WatchingDownloadScreenEvents
    data object HideSnackbar : WatchingDownloadScreenEvents
}
