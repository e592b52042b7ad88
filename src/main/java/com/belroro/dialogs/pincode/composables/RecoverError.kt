package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.theme.backgroundColor

@Composable
fun RecoverError(
    state: ScreenState.RecoverError,
    action: (ScreenAction) -> Unit,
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
            onBackButtonClick = {  action(ScreenAction.AccountValidate) },
            onPrimaryButtonClick = { action(ScreenAction.OpenMail) },
            isDarkTheme = state.isDarkTheme
        )
    }
}
