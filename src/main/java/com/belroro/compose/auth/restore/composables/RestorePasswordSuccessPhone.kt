package com.belroro.compose.auth.restore.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.belroro.compose.auth.restore.RestorePasswordScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ErrorColor
import com.belroro.widget.compose.theme.NeutralColor
import com.belroro.widget.compose.widget.NoRippleSurface

/**
 * The opt-in is needed to read WindowInsets.isImeVisible.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RestorePasswordSuccessPhone(
    state: RestorePasswordScreenState,
    action: (RestorePasswordAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val isImeVisible = WindowInsets.isImeVisible
    val errorColor = remember(state.errorPassword) {
        mutableStateOf(
            if (state.errorPassword.isNotBlank()) ErrorColor.copy(alpha = 0.24f) else NeutralColor,
        )
    }
    // remember keeps both requesters stable across recompositions. Without it the focus links
    // between the two fields would point at fresh, unattached requesters.
    val (passwordFocusRequester, codeFocusRequester) = remember { FocusRequester.createRefs() }
    // A tap on the background hides the keyboard and clears focus, but only while the keyboard is
    // showing. Otherwise the tap does nothing.
    NoRippleSurface(
        modifier = modifier,
        color = BackgroundColor,
        onClick = {
            if (isImeVisible) {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_restore_password_success_phone),
                contentDescription = null,
            )
            Spancer(36)
            BelroRoText(R.string.auth_password_create, style = title18)
            Spancer(12)
            // A tap anywhere in the field group focuses the password field and opens the keyboard,
            // even if the tap lands between the fields.
            NoRippleSurface(
                onClick = {
                    passwordFocusRequester.requestFocus()
                    keyboardController?.show()
                }
            ) {
                Column {
                    // The password field is given codeFocusRequester as its next target, which
                    // links it to the code field below.
                    GlobalTextField(
                        modifier = Modifier
                            .padding(horizontal = 28.dp)
                            .fillMaxWidth(),
                        type = GlobalTextFields.Password,
                        value = state.password,
                        onValueChanged = { action(RestorePasswordAction.PasswordChanged(it)) },
                        error = state.errorPassword,
                        state = if (state.errorPassword.isNotBlank()) TextFieldError else TextField,
                        focusRequester = passwordFocusRequester,
                        nextFocusRequester = codeFocusRequester
                    )
                    Spancer(16)
                    GlobalTextField(
                        modifier = Modifier
                            .padding(horizontal = 28.dp)
                            .fillMaxWidth(),
                        type = GlobalTextFields.Code,
                        serverError = state.codeServerError,
                        onValueChanged = { value, error ->
                            action(RestorePasswordAction.CodeChanged(value, error))
                        },
                        error = state.errorCodePhone,
                        state = if (state.errorCodePhone.isNullOrBlank()) TextField else TextFieldError,
                        focusRequester = codeFocusRequester,
                        imeAction = ImeAction.Done,
                        onImeActionPerformed = { imeAction ->
                            if (imeAction == ImeAction.Done) {
                                keyboardController?.hide()
                                action(RestorePasswordAction.ResetPassword)
                            }
                        }
                    )
                    Spancer(4)
                    // The password error shows again as a caption below both fields. It is in
                    // NeutralColor, and capitalize raises only its first character.
                    if (!state.errorPassword.isNullOrBlank()) {
                        BelroRoText(
                            text = state.errorPassword.capitalize(),
                            modifier = Modifier
                                .padding(horizontal = 28.dp)
                                .fillMaxWidth(),
                            style = caption14,
                            color = NeutralColor
                        )
                        Spancer(4)
                    }
                }
            }
            Spancer(24)
            // The button stays disabled until the password is valid and the code is not blank.
            GlobalButton(
                text = R.string.auth_reset_password,
                onClick = { action(RestorePasswordAction.ResetPassword) },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 24.dp, start = 28.dp, end = 28.dp),
                enabled = state.isPasswordValid && state.code.isNotBlank()
            )
        }
    }
}
