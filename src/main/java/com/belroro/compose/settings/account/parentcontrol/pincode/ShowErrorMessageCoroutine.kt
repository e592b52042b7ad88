/*
 * Shows a cancelable support dialog built from string resources and handles one click from it. The
 * positive button calls the given `onConfirm`. The neutral button opens support through the main
 * router with the restart-app flow. Any other button id does nothing.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import android.content.DialogInterface
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import androidx.lifecycle.viewModelScope
import com.belroro.extensions.collectOnce

internal class ShowErrorMessageCoroutine(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val onConfirm: () -> Unit
) {
    suspend operator fun invoke() {
        val message = viewModel.resReader.getString(R.string.settings_help_support_message_line_2, *emptyArray<Any>())
        viewModel.dialogResolver.showDialog(title = viewModel.resReader.getString(R.string.settings_help_support_message_line_1),
            neutral = viewModel.resReader.getString(R.string.support),
            message = message,
            positive = viewModel.resReader.getString(R.string.ok_button_caption),
            isCancelable = true,
            icon = R.drawable.ic_support_message)
            .collectOnce(viewModel.viewModelScope) {
                // The two checks are independent, and one button id can match at most one of them.
                if (it.buttonId == DialogInterface.BUTTON_POSITIVE) {
                    onConfirm()
                }
                if (it.buttonId == DialogInterface.BUTTON_NEUTRAL) {
                    viewModel.mainRouter.openSupport(
                        starter = OpenSupportSubject.AUTH,
                        flow = SupportFlow.WithRestartApp)
                }
            }
    }
}
