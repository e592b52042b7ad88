package com.belroro.compose.watching.downloads

import androidx.compose.material.SnackbarDuration
import com.belroro.R
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController

/**
 * Shows a short snackbar with the count of pending deletions. Undo only empties pendingDeletionIds
 * and refreshes the screen state. The items are actually removed later, through the trailing
 * callback passed to ShowSnackbar, so undoing never has to restore deleted data.
 */
suspend fun showDeletionSnackbar(model: WatchingDownloadViewModel) {
    SnackbarController.sendEvent(
        event = ShowSnackbar(
            message = model.resReader.getString(R.string.deleted, model.pendingDeletionIds.size),
            action = SnackbarAction(
                name = model.resReader.getString(R.string.undo),
                action = {
                    model.pendingDeletionIds.clear()
                    model.updateScreenState()
                }
            ),
            duration = SnackbarDuration.Short
        ) {
            model.finishDeleteSelectedItems()
        }
    )
}
