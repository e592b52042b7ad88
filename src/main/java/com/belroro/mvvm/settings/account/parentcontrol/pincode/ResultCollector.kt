/*
 * Collects a flow of action states that wrap a Result, hides the loading dialog on each emission,
 * and routes each state to one of four suspend handlers the caller supplies.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import com.belroro.repositories.Result
import com.belroro.utils.ActionState
import com.belroro.utils.ActionWithRetry
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector<T>(
    private val viewModel: SettingsPinCodeFragmentViewModel,
    private val onSuccess: suspend (T) -> Unit,
    private val onErrorMessage: suspend (String) -> Unit,
    private val onShowError: suspend (() -> Unit) -> Unit,
    private val onUnauthorized: suspend () -> Unit,
    private val retry: ActionWithRetry<Result<T>>
) : FlowCollector<ActionState<Result<T>>> {

    // Dispatches each emitted action state to the matching handler.
    override suspend fun emit(value: ActionState<Result<T>>) {
        // Every emitted state hides the loading, even ones the branches below ignore.
        viewModel.dialogResolver.hideLoading()
        // A Success passes the Result's data to onSuccess, and a ShowError hands onShowError a
        // RetryAction built over retry, so whoever later invokes that action reruns the original
        // request.
        when (value) {
            is ActionState.Success -> onSuccess(value.value.data)
            is ActionState.ErrorWithMessage -> onErrorMessage(value.message)
            is ActionState.ShowError -> onShowError(RetryAction(retry))
            is ActionState.Unauthorized -> onUnauthorized()
            else -> Unit
        }
    }
}
