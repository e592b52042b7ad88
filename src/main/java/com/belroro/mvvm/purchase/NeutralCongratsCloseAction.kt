/*
 * Invoking it closes the screen through the view model's close method.
 */
package com.belroro.mvvm.purchase

class NeutralCongratsCloseAction(private val viewModel: SuitableProductViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.close()
    }
}
