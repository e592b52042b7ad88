package com.belroro.dialogs.pincode.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.theme.backgroundColor

@Composable
fun RecoverError(
    state: ScreenState.RecoverError,
    action: (Action) -> Unit,
    modifier: Modifier,
){
    Surface(modifier, color = backgroundColor) {
        // Back returns to account validation, not to the recovery form. The primary button only
        // sends OpenMail.
        RecoverPasswordErrorScreen(
            infoBoxVisibility = state.infoBoxVisibility,
            infoBoxText = state.infoBoxText,
            titleText = state.titleText,
            mailMessageText = state.mailMessageText,
            primaryButtonText = state.primaryButtonText,
            onBackButtonClick = {  action(Action.AccountValidate) },
            onPrimaryButtonClick = { action(Action.OpenMail) },
            isDarkTheme = state.isDarkTheme
        )
    }
}
