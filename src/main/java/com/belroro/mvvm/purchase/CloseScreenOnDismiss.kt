/*
 * Dialog result callback that closes the purchase screen, whichever button produced the result.
 */
package com.belroro.mvvm.purchase

import com.belroro.dialogs.TupleDialogResult

internal class CloseScreenOnDismiss(
    private val viewModel: SuitableProductViewModel
) : (TupleDialogResult) -> Unit {
    override fun invoke(p1: TupleDialogResult) {
        viewModel.close()
    }
}
