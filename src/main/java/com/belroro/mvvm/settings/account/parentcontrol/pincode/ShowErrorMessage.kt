/*
 * Shows a cancelable server-error dialog on the pin screen with try-again and report-problem
 * labels. The chosen button goes to handleErrorDialogResult, which runs onRetry or opens support.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.R
import androidx.lifecycle.viewModelScope
import com.belroro.extensions.collectOnce

internal fun SettingsPinCodeFragmentViewModel.showErrorMessage(onRetry: () -> Unit)
{
    val dialogContract = dialogResolver.showDialog(
            resourceReader.getString(R.string.settings_parent_control_pin_code_error_server_title),
            resourceReader.getString(R.string.settings_parent_control_pin_code_error_server_text),
            resourceReader.getString(R.string.tryagain),
            null, resourceReader.getString(R.string.push_button_text_report_about_problem),
            icon = R.drawable.ic_dialog_error, isCancelable = true)

    // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
    dialogContract.collectOnce(viewModelScope) {
        handleErrorDialogResult(it, onRetry)
    }
}
