/*
 * Shows the biometric prompt page, which reads no screen state, so it looks the same every time it
 * is drawn. The title and message come from string resources. Each button only reports a
 * ScreenAction through the actions callback and changes nothing by itself.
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
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton

/**
 * Offers fingerprint sign-in after a new PIN: continue turns it on, not now skips it.
 */
@Composable
fun BioRequest(
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    PinDialogPage(
        modifier = modifier,
        title = stringResource(R.string.amd_wg_bio_note_title),
        text = stringResource(R.string.amd_wg_bio_note_message)
    ) {
        // The 32.dp top padding separates the primary button from the page text. It sends the
        // positive biometric action.
        PrimaryButton(
            text = stringResource(R.string.amd_wg_bio_continue),
            onClick = { actions(ScreenAction.OnBiometricPositiveClick) },
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
        )
        // It has no top padding, so it sits right under the primary button, and it sends the
        // neutral action, not a negative one.
        GhostButton(
            text = stringResource(R.string.yandex_plus_dialog_not_now),
            onClick = { actions(ScreenAction.OnBiometricNeutralClick) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
