/*
 * Turns a download's current state into one action: resume if paused, pause if running, offer a
 * retry dialog on error, reset without asking if not available, and do nothing for any other
 * state. Helper calls outside the dialog path run on the IO dispatcher.
 */
package com.belroro.utils

import android.content.DialogInterface
import com.belroro.R
import com.belroro.extensions.collectOnce
import com.belroro.repositories.models.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun actionByState(
    state: DownloadState,
    helper: DownloadHelper,
    downloadId: Long
) {
    when (state) {
        DownloadState.PAUSED -> {
            withContext(Dispatchers.IO) {
                helper.resumeCurrent()
            }
        }
        DownloadState.IN_PROGRESS -> {
            withContext(Dispatchers.IO) {
                helper.pauseCurrent()
            }
        }
        DownloadState.ERROR -> {
            helper.dialogResolver.showDialog(
                title = helper.resReader.getString(R.string.download_prepared_title),
                message = helper.resReader.getString(R.string.download_prepared_message),
                positive = helper.resReader.getString(R.string.retry_download),
                isCancelable = true,
            ).collectOnce(helper.ioScope) { dialogResult ->
                if (dialogResult.buttonId == DialogInterface.BUTTON_POSITIVE) {
                    helper.resetDownload(downloadId)
                }
            }
        }
        // Unlike ERROR, this resets at once, with no dialog.
        DownloadState.NOT_AVAILABLE -> {
            withContext(Dispatchers.IO) {
                helper.resetDownload(downloadId)
            }
        }
        else -> {

        }
    }
}
