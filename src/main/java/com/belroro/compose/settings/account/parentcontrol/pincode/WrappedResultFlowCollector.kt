/*
 * Routes each emitted ActionState<Result<T>> to one of four injected callbacks, first calling
 * dialogResolver.dismissAll() on the view model. Success passes the result's data on. An error
 * whose value is a PinCodeException goes to the pin-code callback, and any other message error is
 * dropped. ShowError hands its callback a lambda that calls retryAction.retry(), and Unauthorized
 * runs the unauthorized callback.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import com.belroro.repositories.source.network.exceptions.PinCodeException
import com.belroro.utils.ActionState
import com.belroro.utils.ActionWithRetry
import kotlinx.coroutines.flow.FlowCollector

class WrappedResultFlowCollector<T>(
    private val viewModel: SettingsPinCodeViewModel,
    private val successAction: suspend (T) -> Unit,
    private val showErrorAction: suspend (() -> Unit) -> Unit,
    private val unauthorizedAction: suspend () -> Unit,
    private val pinCodeErrorAction: suspend (PinCodeException) -> Unit,
    private val retryAction: ActionWithRetry<T>
) : FlowCollector<ActionState<Result<T>>> {
    override suspend fun emit(value: ActionState<Result<T>>) {
        handleState(value)
    }

    private suspend fun handleState(state: ActionState<Result<T>>) {
        // This runs before every branch, so a dialog left open by an earlier state is dismissed
        // before the next state is handled.
        viewModel.dialogResolver.dismissAll()
        when (state) {
            is ActionState.Success -> {
                successAction.invoke(state.value.data)
            }
            is ActionState.ErrorWithMessage  -> {
                if (state.error is PinCodeException) {
                    pinCodeErrorAction.invoke(state.error as PinCodeException)
                }
            }
            // The error dialog gets a callback that repeats the action
            is ActionState.ShowError -> showErrorAction { retryAction.retry() }
            is ActionState.Unauthorized -> unauthorizedAction.invoke()
        }
    }
}
