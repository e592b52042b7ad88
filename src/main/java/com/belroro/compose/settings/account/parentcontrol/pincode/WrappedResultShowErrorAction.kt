/*
 * Shows an error dialog with a retry button and a support button, using strings from the view
 * model's resReader, and reacts to the button pressed. The positive button runs the retry callback
 * passed in, and the neutral button opens support through mainRouter. The dialog has no negative
 * button.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.extensions.collectOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WrappedResultShowErrorAction(
    private val viewModel: SettingsPinCodeViewModel
) : suspend (() -> Unit) -> Unit {
    override suspend fun invoke(retry: () -> Unit) {
        // Switching to Dispatchers.Main keeps the dialog calls on the main thread even when the
        // emitting flow runs on another dispatcher.
        withContext(Dispatchers.Main) {
            val onRetry = retry
            viewModel.dialogResolver
                .showDialog(
                    title = viewModel.resReader.getString(R.string.dialog_title_error),
                    message = viewModel.resReader.getString(R.string.res_dialog_error_loading_information),
                    positive = viewModel.resReader.getString(R.string.data_loading_error_retry_description),
                    negative = null,
                    neutral = viewModel.resReader.getString(R.string.data_loading_error_support_description),
                    isCancelable = true,
                    icon = R.drawable.ic_no_wifi
                )
                .collectOnce(viewModel.viewModelScope) {
                    // These two checks are independent. Cancelling the dialog, or any other button
                    // id, matches neither, so the dialog closes without doing anything.
                    if (it.buttonId == DialogInterface.BUTTON_POSITIVE) {
                        onRetry.invoke()
                    }

                    if (it.buttonId == DialogInterface.BUTTON_NEUTRAL) {
                        // Support opens with the restart-app flow.
                        viewModel.mainRouter.openSupport(
                            starter = OpenSupportSubject.AUTH,
                            flow = SupportFlow.WithRestartApp,
                        )
                    }
                }
        }
    }
}
