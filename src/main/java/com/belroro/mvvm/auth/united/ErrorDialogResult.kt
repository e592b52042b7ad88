/*
 * Acts on the button pressed in an error dialog. Button id -1 logs out and runs the PIN-code check
 * again. Id -3 hides loading and opens auth support with an app restart flow. Any other id does
 * nothing.
 */
package com.belroro.mvvm.auth.united

import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.dialogs.TupleDialogResult

suspend fun handleErrorDialogResult(it: TupleDialogResult, viewModel: UnitedAuthViewModel) {
    if (it.buttonId == -1) {
        viewModel.accountManager.logout()
        viewModel.verifyPinCode()
    }

    if (it.buttonId == -3) {
        viewModel.dialogResolver.hideLoading()
        viewModel.mainRouter.openSupport(
            OpenSupportSubject.AUTH,
            SupportFlow.WithRestartApp,
            false,
        )
    }
}
