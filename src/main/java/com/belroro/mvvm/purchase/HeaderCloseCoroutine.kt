/*
 * Closes the screen only once the PIN-code check runs its callback.
 */
package com.belroro.mvvm.purchase

class HeaderCloseCoroutine(private val viewModel: SuitableProductViewModel) {

    suspend fun run() {
        viewModel.checkPinCode {
            viewModel.close()
        }
    }
}
