package com.belroro.compose.settings.account.parentcontrol.pincode

import android.content.DialogInterface
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.extensions.observeOnce

internal class ShowErrorMessageCoroutine(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val onConfirm: () -> Unit
) {
    /**
     * A positive press runs onConfirm, and a neutral press opens support. Any other result, such
     * as cancel, does nothing.
     */
    suspend operator fun invoke() {
        val message = viewModel.resourceReader.getString(R.string.settings_help_support_message_line_2, *emptyArray<Any>())
        viewModel.dialogResolver.showDialog(title = viewModel.resourceReader.getString(R.string.settings_help_support_message_line_1),
            prettyMessage = viewModel.resourceReader.getString(R.string.support),
            message = message,
            cancelText = viewModel.resourceReader.getString(R.string.ok_button_caption),
            isCancelable = true,
            image = R.drawable.ic_support_message,
            isClosable = true)
            .observeOnce {
                if (it.which == DialogInterface.BUTTON_POSITIVE) {
                    onConfirm()
                }
                if (it.which == DialogInterface.BUTTON_NEUTRAL) {
                    // Opens support on the auth subject without a new ticket. The flow is marked
                    // to restart the app.
                    viewModel.navigator.openSupport(
                        subject = OpenSupportSubject.AUTH,
                        createNewTicket = false,
                        startedFlow = SupportFlow.WithRestartApp)
                }
            }
    }
}
