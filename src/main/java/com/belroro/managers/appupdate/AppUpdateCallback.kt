package com.belroro.managers.appupdate

import com.belroro.utils.UpdateProcessState

/**
 * Receives the update flow's states for the manager: a downloaded update brings up the restart
 * snackbar; a failed download changes nothing.
 */
class AppUpdateCallback(private val manager: AppUpdateManager) : (UpdateProcessState) -> Unit {
    override fun invoke(state: UpdateProcessState) {
        if (state == UpdateProcessState.UpdateFileDownloaded) {
            manager.showFinishUpdateSnackBar()
        }
    }
}
