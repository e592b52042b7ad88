package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun Recover(
    state: ScreenState.Recover,
    action: (ScreenAction) -> Unit,
    modifier: Modifier,
){
    val isTablet = LocalDeviceConfig.current.isTablet

    AdaptiveColumn(
        modifier,
        fraction = .6f,
        horizontal = Alignment.CenterHorizontally
    ) {
        // The user name is passed as emailCode. Each edit sends UpdateRecoverEmail with the text
        // and its validity flag, and the button sends SendRecovery separately. Back goes to
        // account validation.
        RecoverPasswordContent(
            title = state.title,
            subtitle = state.subtitle,
            headerIcon = state.headerIcon,
            emailHelperText = state.emailHelperText,
            emailHelperTextVisibility = state.emailHelperTextVisibility,
            buttonText = state.buttonText,
            emailCode = state.userName,
            errorMessage = state.errorMessage,
            isLoginProgress = state.isLoginProgress,
            enableButton = state.isActionEnabled,
            onBackAction = { action(ScreenAction.AccountValidate) },
            onEmailUpdate = { account, isValid ->
                action(
                    ScreenAction.UpdateRecoverEmail(
                        account,
                        isValid
                    )
                )
            },
            onLoginClick = { action(ScreenAction.SendRecovery) },
            isTablet = isTablet
        )
    }

}
