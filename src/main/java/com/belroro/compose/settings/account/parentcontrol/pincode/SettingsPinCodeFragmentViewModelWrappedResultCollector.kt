/*
 * Routes each ActionState of a wrapped Result to one of the injected handlers, after hiding the
 * loading dialog: success data goes to action, pin-code errors go to pinCodeErrorAction,
 * show-error states go to the error dialog whose callback asks for a retry, and unauthorized
 * states go to the logout handler.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.ActionState
import com.belroro.utils.ActionWithRetry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SettingsPinCodeFragmentViewModelWrappedResultCollector<T>(
        private val viewModel: SettingsPinCodeFragmentViewModel,
        private val action: suspend (T) -> Unit,
        private val showErrorAction: SettingsPinCodeFragmentViewModelWrappedResultShowError,
        private val unauthorizedAction: SettingsPinCodeFragmentViewModelWrappedResultUnauthorized,
        private val pinCodeErrorAction: suspend (PinCodeException) -> Unit,
        private val retry: ActionWithRetry<T>): FlowCollector<ActionState<Result<T>>> {

    override suspend fun emit(value: ActionState<Result<T>>) = handleState(value)

    suspend fun handleState(state: ActionState<Result<T>>) {
        // Every state, whichever branch it takes, first hides the loading.
        viewModel.dialogResolver.hideLoading()
        when (state) {
            is ActionState.Success -> {
                // Only the Result's data is passed on, not the Result itself.
                action(state.value.data)
            }
            is ActionState.ErrorWithMessage -> {
                (state.error as? PinCodeException)?.let { pinCodeErrorAction(it) }
            }
            is ActionState.ShowError -> {
                showErrorAction {
                    // Runs only when the error dialog invokes its callback, after the dialogs are
                    // reset.
                    retry.retryTrigger.state.update { ActionWithRetry.RetryTrigger.State.RETRYING }
                }
            }
            is ActionState.Unauthorized -> {
                unauthorizedAction()
            }
        }
    }
}
