package com.belroro.compose.settings.account.parentcontrol.pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsPinCodeFragmentViewModelWrappedResultShowError(private val viewModel: SettingsPinCodeFragmentViewModel) {
    suspend operator fun invoke(callback: () -> Unit) = withContext(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            ShowErrorMessageCoroutine(viewModel) {
                // The dialogs are reset before the caller's callback runs, so anything it starts
                // sees no stale dialog.
                viewModel.dialogResolver.reset()
                callback()
            }.invoke()
        }
    }
}
