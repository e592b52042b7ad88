/*
 * Renders the pin code dialog by choosing one composable per ScreenState subtype and handing each
 * the same action callback and modifier. The preview renders the onboarding state.
 */
package com.belroro.dialogs.pincode.composables

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.dialogs.pincode.ScreenAction
import com.belroro.dialogs.pincode.ScreenState

@Composable
fun DialogScreen(
    state: ScreenState,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers every ScreenState case. Empty draws nothing and ignores the modifier.
    // BiometricRequest is drawn without passing the state object.
    when (state) {
        is ScreenState.Empty -> {}
        is ScreenState.OnBoarding -> Onboarding(state, actions = actions, modifier = modifier)

        is ScreenState.PinPad -> PinPad(state, actions = actions, modifier = modifier)

        is ScreenState.BiometricRequest -> BioRequest(actions = actions, modifier = modifier)

        is ScreenState.AccountValidate -> AccountValidate(state, actions = actions, modifier = modifier)
        is ScreenState.Recover -> Recover(state, actions, modifier)
        is ScreenState.RecoverError -> RecoverError(state, actions, modifier)
    }
}

@Preview
@Composable
fun DialogScreenPreview() {
    DialogScreen(
        state = ScreenState.OnBoarding(),
        actions = {},
        modifier = Modifier.statusBarsPadding()
    )
}
