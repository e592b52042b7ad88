/*
 * Handles back from the PIN-code check: it closes the main router when started from Settings,
 * otherwise it goes back.
 */
package com.belroro.mvvm.auth.united

class CheckPinCodeAction(private val viewModel: UnitedAuthViewModel) : () -> Unit {
    override fun invoke() {
        when (viewModel.startedFrom) {
            is UAStartedFrom.Settings -> viewModel.mainRouter.close()
            else -> viewModel.onBackClick()
        }
    }
}
