package com.belroro.utils

import com.belroro.R
import com.belroro.extensions.collectFirstAsync

// Asks the user to turn on Wi-Fi and handles the answer in dialogEnableWifi.
internal fun DownloadHelper.showEnableWifiDialog() {
    // Cannot be dismissed and has no negative button, so the answer is either turn on Wi-Fi or
    // cancel.
    val future = dialogResolver.showDialog(
        positiveButton = resourceReader.getString(R.string.action_turn_on_wifi),
        message = resourceReader.getString(R.string.alert_message_enable_wifi),
        title = resourceReader.getString(R.string.alert_title_enable_wifi),
        negativeButton = null,
        neutralButton = resourceReader.getString(R.string.action_cancel),
        canBeDismiss = false,
    )
    // Only the first dialog result is handled, asynchronously on scope.
    collectFirstAsync(future, scope, dialogEnableWifi(this))
}
