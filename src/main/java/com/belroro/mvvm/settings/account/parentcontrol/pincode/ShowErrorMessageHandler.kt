/*
 * Switches to the main dispatcher and hands the error display, with its callback, to
 * ShowErrorMessageTask.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowErrorMessageHandler(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke(callback: () -> Unit) {
        withContext(Dispatchers.Main) {
            ShowErrorMessageTask(viewModel, callback).invoke()
        }
    }
}
