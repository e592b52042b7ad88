/*
 * Sends a HideSnackbar event through the shared SnackbarController to dismiss the current
 * snackbar.
 */
package com.belroro.compose.watching.downloads

import com.belroro.widget.compose.widget.utils.HideSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController

class HideSnackbarAction {
    suspend operator fun invoke() {
        SnackbarController.sendEvent(HideSnackbar)
    }
}
