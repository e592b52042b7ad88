package com.belroro.utils

import android.content.DialogInterface
import com.belroro.dialogs.TupleDialogResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun enableWifiDialogResult(
    helper: DownloadHelper,
    dialogResult: TupleDialogResult
) {
    if (dialogResult.buttonId == DialogInterface.BUTTON_POSITIVE)
        // Launched in helper.ioScope, so the caller does not wait. Wi-Fi-only is turned off before
        // downloads resume.
        helper.ioScope.launch(Dispatchers.IO) {
            helper.downloadSettingsRepository.setUseWifiNetwork(false)
            helper.resumeCurrent()
        }
}
