/*
 * Draws the restore screen for a code sent by SMS and holds the form that both restore screens
 * share. RestorePasswordSuccessPhone lays out an icon, a heading and a line naming state.login,
 * then calls RestorePasswordForm, which the e-mail screen calls too. The form reads every shown
 * value from RestorePasswordScreenState and turns each user input into a
 * RestorePasswordScreenActions value passed to action: code edits, password edits, save and a
 * new-code request. Apart from the keyboard controller it reads, these functions keep no state of
 * their own.
 */
package com.belroro.compose.auth.restore.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.auth.restore.RestorePasswordScreenActions
import com.belroro.compose.auth.restore.RestorePasswordScreenState
import com.belroro.widget.compose.theme.ErrorColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.headlineMedium
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.input.OtpInputField
import com.belroro.widget.compose.widget.input.PasswordTextField
import kotlin.text.Typography

/** Length of the code sent by SMS or e-mail. */
private const val OTP_LENGTH = 4

/**
 * The code was sent by SMS: the number is named above the code and password fields.
 */
@Composable
fun RestorePasswordSuccessPhone(
    state: RestorePasswordScreenState,
    action: (RestorePasswordScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is the same layout as the e-mail screen: content packed against the bottom edge and
    // centred horizontally.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = CenterHorizontally
    ) {
        // Decorative only: contentDescription is null, so accessibility services skip the icon.
        Icon(
            painter = painterResource(R.drawable.ic_restore_password_success_phone),
            contentDescription = null,
            tint = TextColor
        )
        Spacer(Modifier.height(36.dp))
        // The heading comes from auth_password_create, and the gap below it is 12 dp here against
        // 14 dp on the e-mail screen.
        Text(
            text = stringResource(R.string.auth_password_create),
            style = Typography.headlineMedium.copy(color = TextColor)
        )
        Spacer(Modifier.height(12.dp))
        // state.login fills the format argument of auth_password_restore_7, so the line names the
        // number the code went to.
        Text(
            text = stringResource(R.string.auth_password_restore_7, state.login),
            modifier = Modifier.padding(horizontal = 28.dp),
            style = Typography.bodyMedium.copy(color = SecondaryTextColor),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // This is the same form the e-mail screen uses, fed the same state and action.
        RestorePasswordForm(state = state, action = action)
    }
}

/**
 * The code cells, the new password and the buttons: save, and a new code once the wait is over.
 */
@Composable
internal fun RestorePasswordForm(
    state: RestorePasswordScreenState,
    action: (RestorePasswordScreenActions) -> Unit,
) {
    // The save click uses this to hide the keyboard; the value can be null where no software
    // keyboard controller is provided, so the call below uses ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The field is given OTP_LENGTH, four cells, and reports both the typed text and an isValid
    // flag; both travel in OnOtpChanged, so the handler can decide whether saving is allowed.
    // While state.isLoading is true the cells are disabled, so the code cannot change during a
    // request.
    OtpInputField(
        modifier = Modifier.padding(horizontal = 28.dp),
        otpText = state.otpText,
        otpLength = OTP_LENGTH,
        enabled = !state.isLoading,
        onOtpModified = { otp, isValid -> action(RestorePasswordScreenActions.OnOtpChanged(otp, isValid)) }
    )
    // A wrong or expired code is named under the cells.
    if (state.otpErrorText.isNotBlank()) {
        // This row is drawn only when otpErrorText has some non-whitespace character; an empty or
        // blank string hides it, so clearing the error means setting the text blank.
        Text(
            text = state.otpErrorText,
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 4.dp)
                .fillMaxWidth(),
            style = Typography.bodyMedium.copy(color = ErrorColor),
            textAlign = TextAlign.Center
        )
    }
    Spacer(Modifier.height(16.dp))
    // The field displays state.newPassword and shows passwordErrorMessage as its helper; each
    // keystroke sends the whole new text in OnPasswordFieldChanged.
    PasswordTextField(
        modifier = Modifier
            .padding(horizontal = 28.dp)
            .fillMaxWidth(),
        label = stringResource(R.string.auth_restore_password_phone_new_password),
        helper = state.passwordErrorMessage,
        text = state.newPassword,
        onTextChanged = { action(RestorePasswordScreenActions.OnPasswordFieldChanged(it)) }
    )
    // The save click below hides the keyboard before it sends OnSavePassClick. When
    // negativeBtnText is blank, the new-code button falls back to the fixed resource string.
    // navigationBarsPadding keeps that button above the system navigation bar.
    Spacer(Modifier.height(24.dp))
    // Enabled only when the code is complete and the password is long enough.
    PrimaryButton(
        text = stringResource(R.string.auth_reset_password),
        onClick = {
            keyboardController?.hide()
            action(RestorePasswordScreenActions.OnSavePassClick)
        },
        modifier = Modifier
            .padding(horizontal = 28.dp)
            .fillMaxWidth(),
        enabled = state.changePassBtnEnabled
    )
    // While the wait runs, the button shows the time left and cannot be pressed.
    GhostButton(
        text = state.negativeBtnText.ifBlank { stringResource(R.string.auth_restore_password_phone_btn_new_code) },
        onClick = { action(RestorePasswordScreenActions.OnRequestNewCode) },
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = 24.dp, start = 28.dp, end = 28.dp)
            .fillMaxWidth(),
        enabled = !state.codeReceivingDisabled
    )
}
