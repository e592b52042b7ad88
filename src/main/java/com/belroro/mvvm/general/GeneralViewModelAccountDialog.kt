/*
 * Shows an account prompt through the view model's dialog resolver and handles the first answer. A
 * positive answer opens a sign-in address through the app launcher. Any answer stores the current
 * time in the settings repository as the last-shown time.
 */
package com.belroro.mvvm.general

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.extensions.collectOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

private class GeneralViewModelAccountDialog(
    private val model: GeneralViewModel
) {
    fun show() {
        // run uses the dialog resolver as receiver, so showDialog is its method; the dialog can be
        // dismissed without a button.
        val addAsFavoriteDialog = model.dialogResolver.run {
            val resourceReader = model.resourceReader
            val message = resourceReader.getString(R.string.account_dialog_text)
            val title1 = resourceReader.getString(R.string.account_dialog_title)
            val title = resourceReader.getString(R.string.account_dialog_btn_ok)
            val btn = resourceReader.getString(R.string.account_dialog_btn_cancel)
            showDialog(
                title = title1,
                message = message,
                positive = title,
                negative = btn,
                icon = R.drawable.ic_info,
                isCancelable = true,
                trackError = false
            )
        }
        // collectOnce in viewModelScope handles only the first dialog result; buttonId picks the
        // branch, so a cancel or the negative button only records the time.
        addAsFavoriteDialog.collectOnce(model.viewModelScope) { tuple ->
            if (tuple.buttonId == DialogInterface.BUTTON_POSITIVE) {
                // open the sign-in page
                model.appLauncher.openUrl(
                    R.string.mediateka_default,
                    "https://www.videoservice.example/signin"
                )
            }
            // The save runs in its own IO coroutine, so the handler returns before the write
            // finishes.
            model.viewModelScope.launch(Dispatchers.IO) {
                val time = Date().time
                model.settingsRepository.saveLastShownTime(time)
            }
        }
    }
}
