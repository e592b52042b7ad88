package com.belroro.mvvm.auth.united

import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.dialogs.TupleDialogResult

/**
 * Only button values -1 and -3 act; any other result does nothing.
 */
suspend fun handleErrorDialogResult(it: TupleDialogResult, viewModel: UnitedAuthViewModel) {
    if (it.button == -1) {
        // Logout completes before the pin check starts.
        viewModel.accountManager.logout()
        viewModel.verifyPinCode()
    }

    if (it.button == -3) {
        viewModel.dialogResolver.hideLoading()
        viewModel.settingsRouter.openSupport(
            OpenSupportSubject.AUTH,
            SupportFlow.WithRestartApp,
            false,
        )
    }
}
