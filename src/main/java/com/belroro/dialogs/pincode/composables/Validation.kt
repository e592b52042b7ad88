package com.belroro.dialogs.pincode.composables

import com.belroro.dialogs.pincode.ScreenAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.noRippleClickable

@Composable
fun AccountValidate(
    state: ScreenState.AccountValidate,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    val isTablet = LocalDeviceConfig.current.isTablet

    val keyboardController = LocalSoftwareKeyboardController.current
    // The remember below is keyed on these two objects, so noRippleClickable keeps the same lambda
    // across recompositions until one of them changes.
    val localFocusManager = LocalFocusManager.current

    // Tapping the background hides the keyboard and drops input focus
    val modi = modifier
        .fillMaxWidth(1f)
        .noRippleClickable(
            remember(keyboardController, localFocusManager) {
                {
                    // The controller can be null, and then only focus is cleared.
                    keyboardController?.hide()
                    localFocusManager.clearFocus()
                }
            }
        )
    AdaptiveColumn(
        modi,
        fraction = .6f,
        horizontal = Alignment.CenterHorizontally
    ) {
        // Back sends OnboardingComplete rather than a back action. Edits send UpdateRecoverEmail,
        // the same action the recovery screen uses.
        AccountValidatePasswordContent(
            title = state.title,
            subTitle = state.subTitle,
            headerIcon = state.headerIcon,
            userNameHint = state.userNameHint,
            userNameHelperVisible = state.userNameHelperVisible,
            primaryButtonText = state.primaryButtonText,
            letterInputVisible = state.letterInputVisible,
            userName = state.userNameText,
            userNameError = state.userNameErrorText,
            proceedEnable = state.isActionEnabled,
            onEmailUpdate = { account, isValid -> actions(ScreenAction.UpdateRecoverEmail(account, isValid))},
            onBackPress = { actions(ScreenAction.OnboardingComplete) },
            onProceedPress = { actions(ScreenAction.ProceedAccountValidation) },
            isTablet = isTablet
        )
    }
}
