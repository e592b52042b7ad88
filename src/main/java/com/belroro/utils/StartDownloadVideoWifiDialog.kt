package com.belroro.utils

import com.belroro.R
import com.belroro.extensions.collectOnce

// Asks the user to turn on Wi-Fi and handles the answer in enableWifiDialogResult.
internal fun DownloadHelper.showEnableWifiDialog() {
    // Cannot be dismissed and has no negative button, so the answer is either turn on Wi-Fi or
    // cancel.
    val future = dialogResolver.showDialog(
        positive = resReader.getString(R.string.action_turn_on_wifi),
        message = resReader.getString(R.string.alert_message_enable_wifi),
        title = resReader.getString(R.string.alert_title_enable_wifi),
        negative = null,
        neutral = resReader.getString(R.string.action_cancel),
        isCancelable = false,
    )
    // Only the first dialog result is handled, asynchronously on ioScope.
    future.collectOnce(ioScope) { enableWifiDialogResult(this, it) }
}
