package com.belroro.utils

import android.content.DialogInterface
import com.belroro.R
import com.belroro.extensions.collectFirstAsync
import com.belroro.repositories.models.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tapping a download toggles it by state: pause and resume flip, failed downloads restart. Other
 * states do nothing.
 */
internal suspend fun actionByState(
    state: DownloadState,
    helper: DownloadHelper,
    downloadId: Long
) {
    when (state) {
        DownloadState.PAUSED -> {
            withContext(Dispatchers.IO) {
                helper.resumeDownloads()
            }
        }
        DownloadState.IN_PROGRESS -> {
            withContext(Dispatchers.IO) {
                helper.pauseDownloads()
            }
        }
        // An error asks the user first. The restart runs only on the positive button; cancelling
        // or dismissing leaves it failed.
        DownloadState.ERROR -> {
            helper.dialogResolver.showDialogWithDefaults(
                title = helper.resources.getString(R.string.download_prepared_title),
                message = helper.resources.getString(R.string.download_prepared_message),
                positiveBtnTitle = helper.resources.getString(R.string.retry_download),
                isCancelable = true,
            ).collectFirstAsync(helper.scope) { dialogResult ->
                if (dialogResult.buttonId == DialogInterface.BUTTON_POSITIVE) {
                    helper.restartDownloads(listOf(downloadId))
                }
            }
        }
        // An unavailable download restarts at once, without a dialog.
        DownloadState.NOT_AVAILABLE -> {
            withContext(Dispatchers.IO) {
                helper.restartDownloads(listOf(downloadId))
            }
        }
        else -> {

        }
    }
}
