/*
 * Draws the page shown when a PIN reset fails, with the state's title and description. Its back
 * button sends OnRecoverCloseAction, the same action as Recover, so both pages are left the same
 * way.
 */
package com.belroro.dialogs.pincode.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.dialogs.pincode.ScreenAction
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.widget.buttons.PrimaryButton

/**
 * The PIN reset failed: the server's title and description, and a button back to the PIN pad.
 */
@Composable
fun RecoverError(
    state: ScreenState.RecoverError,
    action: (ScreenAction) -> Unit,
    modifier: Modifier,
) {
    // The description goes into the error slot, not the text slot, so it is styled as an error. No
    // body text is passed.
    PinDialogPage(modifier = modifier, title = state.title, error = state.description) {
        // This is the only button on the page, so the user cannot retry from here.
        PrimaryButton(
            text = stringResource(R.string.ts_common_button_back),
            onClick = { action(ScreenAction.OnRecoverCloseAction) },
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
        )
    }
}
