package com.belroro.mvvm.watching.download.episodes

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Deletion snack bar callback
 *
 * @property fragment
 */
class DeletionSnackBarCallback(private val fragment: WatchingDownloadEpisodesFragment) :
    BaseTransientBottomBar.BaseCallback<Snackbar?>() {

        /**
         * On dismissed
         */
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Undo dismisses with the action event, so only timeout or manual dismissal deletes
        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_MANUAL) {
            // A manual dismissal also comes from the fragment's onDestroyView, so deletion runs
            // when the screen closes too.
            fragment.viewModel.deleteSelectedItems()
        }
    }
}
