/*
 * Picks the page for the current ScreenState subtype and passes each page the same actions
 * callback and modifier. All user input therefore comes back through one handler, whichever page
 * is on screen.
 */
package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.dialogs.pincode.ScreenState

@Composable
fun PinCodeDialogScreenContent(
    state: ScreenState,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
){
    // Each branch checks the runtime subtype, so inside it state is smart-cast and each page gets
    // its own state class.
    when(state){
        is ScreenState.OnBoarding -> {
            Onboarding(state = state, actions = actions, modifier = modifier)
        }
        is ScreenState.PinPad -> {
            PinPad(state = state, actions = actions, modifier = modifier)
        }
        is ScreenState.AccountValidate -> {
            AccountValidate(state = state, actions = actions, modifier = modifier)
        }
        is ScreenState.BiometricRequest -> {
            // The biometric page needs no state, so only the callback and modifier are passed.
            BioRequest(actions = actions, modifier = modifier)
        }
        is ScreenState.Empty -> {}
        is ScreenState.Recover -> {
            // Recover and RecoverError name their callback parameter action, not actions.
            Recover(state = state, action = actions, modifier = modifier)
        }
        is ScreenState.RecoverError -> {
            RecoverError(state = state, action = actions, modifier = modifier)
        }
    }

}
