/*
 * Gates an action behind the PIN-code state. It refreshes that state through the view model's
 * account manager and hides the loading indicator. Then, on the main thread, it takes one of three
 * paths. If authorization is still running, it shows a retry error. If the status is UNDEFINED, it
 * opens the PIN-code screen and runs the callback once a dismiss result arrives on the channel.
 * Otherwise it runs the callback at once.
 */
package com.belroro.mvvm.purchase

import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.CheckReason
import com.belroro.repositories.models.PinCodeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

class CheckPinCodeTask(
    private val viewModel: SuitableProductViewModel, private val callback: () -> Unit,
    private val pinCodeDialogResultChannel: Channel<PinDialogDismiss>,
) {

    suspend fun run() {
        with(viewModel.accountManager) {
            checkPinCodeState(CheckReason.NotSpecified)
            viewModel.dialogResolver.hideLoading()

            // This is read after the check. A null state gives a null status, which falls to the
            // else branch and runs the callback.
            val status = pinCodeState.value?.status

            // Every branch shows UI or routes, so the decision runs on the main dispatcher.
            withContext(Dispatchers.Main) {

                when {
                    // An ongoing authorization wins over any status. Retry reruns the whole check
                    // with the same callback.
                    isAuthorizingFlow.value -> viewModel.showErrorMessageWithRetry(
                        { viewModel.checkPinCode(callback) })
                    status == PinCodeStatus.UNDEFINED -> requestPinCodeInput(true, callback)
                    else -> {
                        callback.invoke()
                    }
                }
            }
        }
    }

    /**
     * Opens the PIN-code screen, which asks for input ([requestInput]), for a PIN state not set up
     * yet; [onDone] runs once it is closed.
     */
    private fun AccountManager.requestPinCodeInput(requestInput: Boolean, onDone: () -> Unit) {
        // The wait is registered before the screen opens and lives in viewModelScope, so it ends
        // if the view model is cleared.
        pinCodeDialogResultChannel.receiveAsFlow().collectOnce(viewModel.viewModelScope) { onDone() }
        viewModel.mainRouter.openPinCodeStatus(pinCodeStatus, false, "/")
    }
}
