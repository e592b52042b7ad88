package com.belroro.compose.auth.restore.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.auth.restore.RestorePasswordScreenActions
import com.belroro.compose.auth.restore.RestorePasswordScreenState
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.dialogs.LoadingIndicator
import com.belroro.widget.compose.theme.BackgroundColor

@Composable
fun RestorePasswordScreenContent(
    state: RestorePasswordScreenState,
    action: (RestorePasswordScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier, color = BackgroundColor) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The code went to the login the user typed: an e-mail or a phone number. Both ask for
            // the code and the new password; only the heading differs.
            if (state.authType == CurrentAuthType.EMAIL) {
                RestorePasswordSuccessEmail(state = state, action = action)
            } else {
                RestorePasswordSuccessPhone(state = state, action = action)
            }
            // Drawn last, so the indicator covers the form while a request runs.
            if (state.isLoading) {
                LoadingIndicator()
            }
        }
    }
}
