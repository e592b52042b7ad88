package com.belroro.mvvm.general

import com.belroro.R
import com.belroro.extensions.observeOnce
import java.util.Date

/**
 * Both times are epoch milliseconds. The prompt is considered only after REMINDER_INTERVAL has
 * passed since the stored reminder call time.
 */
internal suspend fun GeneralViewModel.checkPostNotificationPermission() {
    val postNotificationsPermission = "android.permission.POST_NOTIFICATIONS"
    val reminderLastTime = settingsRepository.getRemindNotificationPermissionCall()
    val currentTime = Date().time
    if (currentTime - reminderLastTime >= GeneralViewModel.REMINDER_INTERVAL) {
        // The dialog is shown at most once per view model
        if (!permissionsHelper.isPermissionGranted(postNotificationsPermission) && !loaded) {
            // Set before the dialog is built, so later calls on this view model skip it whatever
            // the user answers.
            loaded = true
            val dialogDetails =
                resourceReader.getFormattedString(R.string.firebase_notification_permission_dialog_message)
            val confirm =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_positive)
            val cancel =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_negative)
            val title =
                resourceReader.getString(R.string.firebase_notification_permission_dialog_title)
            // observeOnce takes just the first answer. currentTime goes to the callback so it sees
            // the same instant used for the interval check.
            dialogResolver
                .showDialog(
                    confirm,
                    cancel,
                    dialogDetails,
                    title,
                    null,
                    true,
                    2131230903,
                    false,
                )
                .observeOnce(postNotificationDialogCallback(postNotificationsPermission, currentTime))
        }
    }
}
