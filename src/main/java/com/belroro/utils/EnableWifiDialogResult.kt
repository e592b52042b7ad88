package com.belroro.utils

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun enableWifiDialogResult(
    helper: DownloadHelper,
    dialogResult: TupleDialogResult
) {
    if (dialogResult.buttonId == DialogInterface.BUTTON_POSITIVE)
        // Launched in helper.scope, so the caller does not wait. Wi-Fi-only is turned off before
        // downloads resume.
        helper.scope.launch(Dispatchers.IO) {
            helper.settingsRepository.setUseWifiNetwork(false)
            helper.resumeDownloads()
        }
}
