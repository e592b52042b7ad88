/*
 * Logs out through the view model, switching to Dispatchers.Main so that logout runs on the main
 * thread whatever the caller's dispatcher.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WrappedResultUnauthorizedAction(
    private val viewModel: SettingsPinCodeViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.Main) {
            viewModel.logout()
        }
    }
}
