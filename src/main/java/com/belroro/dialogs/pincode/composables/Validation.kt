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
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.input.OtpInputField

/** Length of the confirmation code sent to the account's e-mail or phone. */
private const val VALIDATION_CODE_LENGTH = 4

/**
 * Confirms the account before the PIN is reset: the code sent to the account, checked by the
 * positive button; the negative one asks for a new code once its wait is over.
 */
@Composable
fun AccountValidate(
    state: ScreenState.AccountValidate,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    PinDialogPage(
        modifier = modifier,
        title = stringResource(R.string.check_your_idintity),
        text = state.validationText,
        error = state.otpErrorText
    ) {
        OtpInputField(
            modifier = Modifier.padding(top = 24.dp),
            otpText = state.otpText,
            otpLength = VALIDATION_CODE_LENGTH,
            enabled = true,
            onOtpModified = { code, isFilled -> actions(ScreenAction.OnOtpChanged(code, isFilled)) }
        )
        PrimaryButton(
            text = stringResource(R.string.ts_common_button_next),
            onClick = { actions(ScreenAction.OnSendValidationCode(state.otpText)) },
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            enabled = state.positiveBtnEnabled
        )
        GhostButton(
            text = state.negativeBtnText.ifBlank { stringResource(R.string.auth_restore_password_phone_btn_new_code) },
            onClick = { actions(ScreenAction.OnRequestValidationCode) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.negativeBtnEnabled
        )
    }
}
