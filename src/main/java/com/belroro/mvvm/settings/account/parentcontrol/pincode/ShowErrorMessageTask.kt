/*
 * Asks the view model to show its error message, passing a ShowErrorDismissAction that shows the
 * loading again and then runs the callback.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowErrorMessageTask(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val callback: () -> Unit
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            viewModel.showErrorMessage(ShowErrorDismissAction(viewModel, callback))
        }
    }
}
