package com.belroro.compose.auth.restore.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.auth.restore.RestorePasswordScreenState

@Composable
fun RestorePasswordScreenContent(
    state: RestorePasswordScreenState,
    action: (RestorePasswordAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier) {
        // isSuccess picks the stage and isEmail the channel, so exactly one of four screens is
        // shown. All four get the same state and action.
        if (state.isSuccess) {
            if (state.isEmail) {
                RestorePasswordSuccessEmail(
                    state = state,
                    action = action
                )
            } else {
                RestorePasswordSuccessPhone(
                    state = state,
                    action = action
                )
            }
        } else {
            if (state.isEmail) {
                RestorePasswordPromptEmail(
                    state = state,
                    action = action
                )
            } else {
                RestorePasswordPromptPhone(
                    state = state,
                    action = action
                )
            }
        }
    }
}
