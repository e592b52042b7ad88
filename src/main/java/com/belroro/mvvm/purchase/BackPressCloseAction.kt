/*
 * Back-press handler that closes the screen through the view model.
 */
package com.belroro.mvvm.purchase

class BackPressCloseAction(private val viewModel: SuitableProductViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.close()
    }
}
