package com.belroro.mvvm.purchase

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.extensions.observeEvent
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.mvvm.settings.help.support.SupportFlow
import kotlinx.coroutines.launch

internal fun SuitableProductViewModel.showErrorMessageWithRetry(retryAction: suspend () -> Unit) {
    // This text labels the accept button, which acts as retry.
    val textCancel = resourceReader.getString(R.string.again)
    val dialog = dialogResolver.createDialog(
        errorTitle = resourceReader.getString(R.string.error_network),
        errorMessage = resourceReader.getString(R.string.error_network_message),
        acceptText = textCancel,
        skipText = null,
        closeText = resourceReader.getString(R.string.cancel),
        needRemove = true,
        dismissIconId = R.drawable.ic_close_round
    )
    observeEvent(dialog) { out ->
        // -1: retry accepted, -3: support requested
        if (out.resultCode == -1) {
            // retryAction is suspending, so it runs in viewModelScope and is cancelled with the
            // view model.
            viewModelScope.launch { retryAction() }
        }
        // Any other result code, such as closing the dialog, does nothing here.
        if (out.resultCode == -3) {
            settingsRouter.openSupport(
                OpenSupportSubject.AUTH,
                SupportFlow.WithRestartApp,
                false
            )
        }
    }
}
