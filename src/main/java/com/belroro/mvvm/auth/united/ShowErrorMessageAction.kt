/*
 * Bridges the non-suspending dialog callback to the suspending handleErrorDialogResult by
 * launching it in a coroutine.
 */
package com.belroro.mvvm.auth.united

import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowErrorMessageAction(private val viewModel: UnitedAuthViewModel) : (TupleDialogResult) -> Unit {
    override fun invoke(result: TupleDialogResult) {
        // Running in viewModelScope on Main cancels the work when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            handleErrorDialogResult(result, viewModel)
        }
    }
}
