/*
 * Logs the user out through the view model on the main dispatcher, and the invoke operator lets
 * the collector call an instance like a function.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsPinCodeFragmentViewModelWrappedResultUnauthorized(private val viewModel: SettingsPinCodeFragmentViewModel) {
    suspend operator fun invoke() = withContext(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            viewModel.logout()
        }
    }
}
