/*
 * Shows a cancelable dialog asking for the notification-posting permission when enough time has
 * passed since the stored reminder, the permission is not granted, and loaded is still false. The
 * answer goes to postNotificationDialogCallback along with the permission name and this call's
 * time.
 */
package com.belroro.mvvm.general

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.extensions.collectOnce
import java.util.Date

/**
 * Both times are epoch milliseconds. The prompt is considered only after REMINDER_PERIOD has
 * passed since the stored reminder call time.
 */
internal suspend fun GeneralViewModel.checkPostNotificationPermission() {
    val postNotificationsPermission = "android.permission.POST_NOTIFICATIONS"
    // A missing stored time counts as 0, so the elapsed time becomes the full current epoch time.
    // For example, a stored 1000 and a current 5000 give 4000 to compare with REMINDER_PERIOD.
    val reminderLastTime = settingsRepository.getLastPosition() ?: 0L
    // Read once and reused for both the period check and the callback, so both see the same
    // instant.
    val currentTime = Date().time
    if (currentTime - reminderLastTime >= GeneralViewModel.REMINDER_PERIOD) {
        // The dialog is shown at most once per view model
        if (!permissionsHelper.isPermissionGranted(postNotificationsPermission) && !loaded) {
            // Set before the dialog is shown, so a second call made while this dialog is open
            // skips it.
            loaded = true
            val dialogDetails =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_message)
            val confirm =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_positive)
            val cancel =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_negative)
            val title =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_title)
            dialogResolver
                .showDialog(
                    title = title,
                    message = dialogDetails,
                    positive = confirm,
                    negative = cancel,
                    neutral = null,
                    icon = 2131230903,
                    isCancelable = true,
                    trackError = false,
                )
                .collectOnce(viewModelScope, postNotificationDialogCallback(postNotificationsPermission, currentTime))
        }
    }
}
