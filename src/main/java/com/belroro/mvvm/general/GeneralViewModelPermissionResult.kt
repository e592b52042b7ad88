/*
 * Handles the answer to the notification permission prompt. It stores the prompt time, clears the
 * view model's loaded flag, and requests the permission only when the positive button was pressed.
 */
package com.belroro.mvvm.general

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogResult
import kotlinx.coroutines.launch

private class GeneralViewModelPermissionResult(
    private val viewModel: GeneralViewModel,
    private val permission: String,
    private val lastPromptTime: Long
) : (TupleDialogResult) -> Unit {
    override fun invoke(response: TupleDialogResult) {
        // The store runs in a separate coroutine, so loaded is cleared and the permission is
        // requested without waiting for the write.
        viewModel.viewModelScope.launch {
            viewModel.settingsRepository.setLastPosition(lastPromptTime)
        }
        viewModel.loaded = false
        when (response.buttonId) {
            DialogInterface.BUTTON_POSITIVE -> viewModel.permissionsHelper.requestPermission(permission)
        }
    }
}

/**
 * The answer handler of the notification permission prompt shown at [lastPromptTime].
 */
internal fun GeneralViewModel.postNotificationDialogCallback(
    permission: String,
    lastPromptTime: Long,
): suspend (TupleDialogResult) -> Unit {
    // One handler object is built per call, and the returned suspend lambda delegates every result
    // to it.
    val result = GeneralViewModelPermissionResult(this, permission, lastPromptTime)
    return { result(it) }
}
