/*
 * Draws the page shown after a PIN reset succeeds, using two server-supplied messages as its title
 * and body. Its OK button reports OnRecoverCloseAction, the same action RecoverError's back button
 * sends.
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
 * The PIN was reset: tells where the instructions went. OK returns to the PIN pad.
 */
@Composable
fun Recover(
    state: ScreenState.Recover,
    action: (ScreenAction) -> Unit,
    modifier: Modifier,
) {
    // message1 becomes the title and message2 the body. No error is passed here.
    PinDialogPage(modifier = modifier, title = state.message1, text = state.message2) {
        // Only the 32.dp padding separates it from the body text.
        PrimaryButton(
            text = stringResource(R.string.ok_label),
            onClick = { action(ScreenAction.OnRecoverCloseAction) },
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
        )
    }
}
