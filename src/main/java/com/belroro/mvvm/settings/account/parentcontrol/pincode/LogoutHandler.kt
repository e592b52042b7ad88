/*
 * Runs the view model's logout through LogoutTask on the main dispatcher.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutHandler(
    private val viewModel: SettingsPinCodeFragmentViewModel
) {

    suspend operator fun invoke() {
        // withContext suspends the caller until the logout task returns.
        withContext(Dispatchers.Main) {
            LogoutTask(viewModel).invoke()
        }
    }
}
