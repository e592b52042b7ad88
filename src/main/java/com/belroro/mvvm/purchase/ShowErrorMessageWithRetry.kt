/*
 * Shows a network error dialog with retry, cancel and support buttons, then handles its result in
 * the view model's scope. Retry runs the given suspend action in a new coroutine, and support
 * opens the auth support flow that restarts the app. Cancel or dismissal triggers nothing.
 */
package com.belroro.mvvm.purchase

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.extensions.collectOnce
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import kotlinx.coroutines.launch

internal fun SuitableProductViewModel.showErrorMessageWithRetry(retryAction: suspend () -> Unit) {
    // This label goes on the positive button, which triggers the retry.
    val textCancel = resourceReader.getString(R.string.again)
    val dialog = dialogResolver.showDialog(
        title = resourceReader.getString(R.string.error_network),
        message = resourceReader.getString(R.string.error_network_message),
        positive = textCancel,
        negative = resourceReader.getString(R.string.cancel),
        // The neutral button asks for support, as on the live splash's auth error dialog.
        neutral = resourceReader.getString(R.string.common_contact_support),
        icon = R.drawable.ic_close_round,
        isCancelable = true
    )
    dialog.collectOnce(viewModelScope) { out ->
        // -1: retry accepted, -3: support requested
        if (out.buttonId == -1) {
            viewModelScope.launch { retryAction() }
        }
        if (out.buttonId == -3) {
            settingsRouter.showSupport(
                OpenSupportSubject.AUTH,
                SupportFlow.WithRestartApp
            )
        }
    }
}
