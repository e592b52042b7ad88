/*
 * Draws the bodies and footers of the united sign-in steps: e-mail, phone, password sign-in,
 * sign-up and two error screens. Each body and footer is built from the shared headline and button
 * column. They read their values from a UnitedAuthScreenState and report every tap or edit as a
 * UnitedAuthActions value through the actions callback, leaving all decisions to its receiver. The
 * e-mail body and footer share displayFooter: the body sets it from the field's text, and the
 * footer reads it to decide whether to draw at all. Error SharedFlows are passed to the input
 * fields unchanged.
 */
package com.belroro.compose.auth.united.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.belroro.R
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.settings.legal.LegalType
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.headlineMedium
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.input.AmediaTextInputField
import com.belroro.widget.compose.widget.input.PasswordTextField
import kotlinx.coroutines.flow.SharedFlow
import kotlin.text.Typography

/**
 * Title and optional description above the fields of every auth step.
 */
@Composable
private fun AuthHeadline(title: String, description: String?, isTablet: Boolean) {
    // On tablets the column and both texts are centred; on phones they align to the start.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isTablet) Alignment.CenterHorizontally else Alignment.Start
    ) {
        Text(
            text = title,
            style = Typography.headlineMedium.copy(color = TextColor),
            textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
        )
        // A null, empty or blank description draws nothing, so steps with only a title pass null,
        // as the e-mail and sign-up steps do.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.p0_5)),
                style = Typography.bodyMedium.copy(color = SecondaryTextColor),
                textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
            )
        }
    }
}

/** Buttons of a step, stacked full width under the fields. */
@Composable
private fun AuthButtons(content: @Composable () -> Unit) {
    // The top padding sets the buttons off from the fields above them. Each button is p0_5 from
    // the next and centred.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.p1)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.p0_5)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}

/**
 * E-mail step: the field, with the validation message under it while one is set.
 */
@Composable
fun AuthInputEmailContent(
    isTablet: Boolean,
    email: UnitedAuthScreenState.InputEmail,
    error: SharedFlow<Unit>,
    actions: (UnitedAuthActions) -> Unit,
    icon: Int,
    displayFooter: MutableState<Boolean>
) {
    // Unlike the other bodies, this column is centred whatever isTablet is. Its first child is the
    // caller's icon, given as a vector resource id and drawn without a content description.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(imageVector = ImageVector.vectorResource(icon), contentDescription = null)
        AuthHeadline(stringResource(R.string.united_auth_title_email), null, isTablet)
        // The state's error is passed as the field's label, and error is passed as its flow. Each
        // edit updates displayFooter before ChangeEmail is sent.
        AmediaTextInputField(
            value = email.email,
            placeholder = stringResource(R.string.email),
            label = email.error,
            flow = error,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.p1)),
            options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onValueChange = {
                // The other sign-in ways are hidden while an address is being typed.
                displayFooter.value = it.isEmpty()
                actions(UnitedAuthActions.ChangeEmail(it))
            }
        )
        AuthButtons {
            // Next stays disabled while the address is blank, so SubmitEmail is sent only with
            // some non-blank text. This composable makes no other check of the address.
            PrimaryButton(
                text = stringResource(R.string.ts_common_button_next),
                onClick = { actions(UnitedAuthActions.SubmitEmail) },
                modifier = Modifier.fillMaxWidth(),
                enabled = email.email.isNotBlank()
            )
        }
    }
}

/**
 * Other ways to sign in, shown under the e-mail step while the field is empty.
 */
@Composable
fun AuthInputEmailFooter(actions: (UnitedAuthActions) -> Unit, displayFooter: MutableState<Boolean>) {
    // Draws nothing while displayFooter is false. The e-mail field sets it false on the first
    // typed character and back to true when the field is cleared; its first value comes from the
    // caller.
    if (!displayFooter.value) return
    // Offered in this order: phone login, Yandex ID login and skip. Each button only sends its
    // action.
    AuthButtons {
        GhostButton(
            text = stringResource(R.string.united_auth_desc_phone_login),
            onClick = { actions(UnitedAuthActions.LoginByPhoneNumber) },
            modifier = Modifier.fillMaxWidth()
        )
        GhostButton(
            text = stringResource(R.string.united_auth_btn_login_yandex),
            onClick = { actions(UnitedAuthActions.LoginByYandexId) },
            modifier = Modifier.fillMaxWidth()
        )
        GhostButton(
            text = stringResource(R.string.united_auth_btn_skip),
            onClick = { actions(UnitedAuthActions.Skip) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Phone step: the number field with the mask of the country found from the digits.
 */
@Composable
fun AuthInputPhoneBody(
    isTablet: Boolean,
    focusRequester: FocusRequester,
    state: UnitedAuthScreenState.InputPhone,
    phoneError: SharedFlow<Unit>,
    actions: (UnitedAuthActions) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AuthHeadline(
            stringResource(R.string.united_auth_title_phone),
            stringResource(R.string.united_auth_desc_phone),
            isTablet
        )
        // The placeholder is a fixed "+7". The value is state.phone as typed;
        // state.phoneTransformation only changes how it is shown. The focusRequester lets the
        // caller move focus into the field.
        AmediaTextInputField(
            value = state.phone,
            placeholder = "+7",
            label = state.error,
            flow = phoneError,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.p1))
                .focusRequester(focusRequester),
            options = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            transformation = state.phoneTransformation,
            onValueChange = { actions(UnitedAuthActions.ChangePhone(it)) }
        )
    }
}

/**
 * Next is enabled at all times here, so unlike on the e-mail step an empty number is not blocked
 * by this composable.
 */
@Composable
fun AuthInputPhoneFooter(actions: (UnitedAuthActions) -> Unit) {
    AuthButtons {
        PrimaryButton(
            text = stringResource(R.string.ts_common_button_next),
            onClick = { actions(UnitedAuthActions.SubmitPhone) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Password step for an existing account.
 */
@Composable
fun SignInBody(
    focusRequester: FocusRequester,
    state: UnitedAuthScreenState.SignIn,
    actions: (UnitedAuthActions) -> Unit,
    isTablet: Boolean,
    passwordErrorFlow: SharedFlow<Unit>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AuthHeadline(
            stringResource(R.string.united_auth_login_title),
            stringResource(R.string.united_auth_login_desc),
            isTablet
        )
        // The state's error is passed as the helper and passwordErrorFlow as the flow. Each edit
        // sends ChangePassword with the field's whole new text.
        PasswordTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.p1))
                .focusRequester(focusRequester),
            label = stringResource(R.string.united_auth_password_title),
            helper = state.error,
            flow = passwordErrorFlow,
            text = state.password,
            onTextChanged = { actions(UnitedAuthActions.ChangePassword(it)) }
        )
    }
}

@Composable
fun SignInFooter(actions: (UnitedAuthActions) -> Unit, isEnabled: Boolean) {
    AuthButtons {
        // Whether sign-in is enabled comes from the caller, not from the password shown in the
        // body.
        PrimaryButton(
            text = stringResource(R.string.auth_button),
            onClick = { actions(UnitedAuthActions.SubmitPassword) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled
        )
        // Sends ForgotPassword only; what follows is decided by the action's receiver.
        GhostButton(
            text = stringResource(R.string.united_auth_login_btn_forget),
            onClick = { actions(UnitedAuthActions.ForgotPassword) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Password step for a new account, with the consent to the terms of use.
 */
@Composable
fun SignUpForm(
    isTablet: Boolean,
    focusRequester: FocusRequester,
    state: UnitedAuthScreenState.SignUp,
    passwordErrorFlow: SharedFlow<Unit>,
    actions: (UnitedAuthActions) -> Unit
) {
    // Unchecked at first; each change goes to the view model, which enables the button.
    val isLegalChecked = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        AuthHeadline(stringResource(R.string.auth_password_create), null, isTablet)
        // The same password field as on the sign-in step, with the create-password title above it.
        PasswordTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.p1))
                .focusRequester(focusRequester),
            label = stringResource(R.string.united_auth_password_title),
            helper = state.error,
            flow = passwordErrorFlow,
            text = state.password,
            onTextChanged = { actions(UnitedAuthActions.ChangePassword(it)) }
        )
        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.p0_5)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box writes its own remembered value and then reports it, so it redraws without
            // waiting for new state. The value lives only while the form stays in composition and
            // starts unchecked again if the form is left and shown anew.
            Checkbox(
                checked = isLegalChecked.value,
                onCheckedChange = {
                    isLegalChecked.value = it
                    actions(UnitedAuthActions.OnLegalCheckChanged(it))
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = AccentColor,
                    uncheckedColor = SecondaryTextColor,
                    checkmarkColor = TextColor
                )
            )
            // Tapping the label sends OnUriClick with the name of LegalType.TOS. It does not
            // toggle the box.
            Text(
                text = stringResource(R.string.legal_terms_of_use),
                modifier = Modifier.clickable { actions(UnitedAuthActions.OnUriClick(LegalType.TOS.name)) },
                style = Typography.bodyMedium.copy(color = AccentColor, textDecoration = TextDecoration.Underline)
            )
        }
    }
}

@Composable
fun SignUpFooter(isTablet: Boolean, actions: (UnitedAuthActions) -> Unit, isSignUpEnabled: Boolean) {
    AuthButtons {
        // Sign-up is enabled by the caller's flag. The consent reported from the form is one input
        // the view model can use to set it.
        PrimaryButton(
            text = stringResource(R.string.onboarding_register_btn_sign_up),
            onClick = { actions(UnitedAuthActions.SignUp) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isSignUpEnabled
        )
    }
}

/**
 * No connection during sign-in.
 */
@Composable
fun NetworkErrorBody(isTablet: Boolean) {
    // A headline only, with a title and a description; the retry button comes from the matching
    // footer.
    AuthHeadline(
        stringResource(R.string.united_auth_signin_network_error_title),
        stringResource(R.string.united_auth_signin_network_error_desc),
        isTablet
    )
}

@Composable
fun NetworkErrorFooter(isTablet: Boolean, actions: (UnitedAuthActions) -> Unit) {
    AuthButtons {
        // Sends Retry, leaving it to the action's receiver to repeat the failed step.
        PrimaryButton(
            text = stringResource(R.string.united_auth_signin_network_btn_retry),
            onClick = { actions(UnitedAuthActions.Retry) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The account behind the entered login was deleted.
 */
@Composable
fun ImageAndAccountDeletedErrorTitle(isTablet: Boolean) {
    // A headline only; ContentErrorActions supplies its buttons.
    AuthHeadline(
        stringResource(R.string.united_auth_signin_account_deleted_title),
        stringResource(R.string.united_auth_signin_account_deleted_desc),
        isTablet
    )
}

@Composable
fun ContentErrorActions(actions: (UnitedAuthActions) -> Unit, isTablet: Boolean) {
    AuthButtons {
        // Offers to create a new account first, with Back below it to return to the previous step.
        PrimaryButton(
            text = stringResource(R.string.united_auth_password_error_no_acc_btn_create),
            onClick = { actions(UnitedAuthActions.CreateNewAccount) },
            modifier = Modifier.fillMaxWidth()
        )
        GhostButton(
            text = stringResource(R.string.ts_common_button_back),
            onClick = { actions(UnitedAuthActions.Back) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
