package com.belroro.mvvm.purchase

import com.belroro.repositories.models.PinCodeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure the PIN state is settled before the callback is allowed to run.
 */
class CheckPinCodeTask(private val viewModel: SuitableProductViewModel, private val callback: () -> Unit) {

    suspend fun run() {
        with(viewModel.accountManager) {
            // Waits for the status first, so the state read below is current.
            awaitPinCodeStatus()
            viewModel.dialogResolver.clear()

            val status = pinCodeState.value?.status

            // Dialogs and the callback run on the main thread.
            withContext(Dispatchers.Main) {

                when {
                    // Retry reruns the whole check with the same callback.
                    pinCodeEnabled.value == true -> showErrorMessageWithRetry(
                        viewModel,
                        { SuitableProductViewModel.checkPinCode(viewModel, callback) })
                    status == PinCodeStatus.UNDEFINED -> requestPinCodeInput(true, callback)
                    else -> {
                        callback.invoke()
                    }
                }
            }
        }
    }
}
