/*
 * Binds a parcelable screen, built from an auth type and a login, to a Hilt view model and the
 * restore-password composable content. On launch it writes the raw login into the view model's
 * mutable state and asks for a restore code. It then collects screenState and turns each user
 * action into a state update or a view model call. For code and password edits, the state is
 * updated first and validateCode is called afterwards.
 */
package com.belroro.compose.auth.restore

import android.os.Parcelable
import com.belroro.compose.auth.restore.RestorePasswordViewModel.Companion.formatPhone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.R
import com.belroro.compose.auth.restore.composables.RestorePasswordScreenContent
import com.belroro.compose.auth.united.CurrentAuthType
import com.belroro.navigation.BaseScreen
import com.belroro.utils.passwordLengthValidator
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so both constructor values can be written to and read
 * back from a Parcel.
 */
@Parcelize
class RestorePasswordScreen(
    val authType: CurrentAuthType,
    val login: String
) : BaseScreen(RestorePasswordScreen::class), Parcelable {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val vm: RestorePasswordViewModel = hiltViewModel()

        // Stores the login and requests the restore code once for this screen
        LaunchedScreenEffect {
            vm.mutableState.update { it.copy(login = login) }
            // Only phone logins go through formatPhone before the request; the state keeps the
            // login exactly as it was passed in.
            val login = if (authType == CurrentAuthType.PHONE) login.formatPhone() else login
            vm.restorePassword(authType, login)
        }

        vm.screenState.collectAsState().value.let {
            RestorePasswordScreenContent(it, { action: RestorePasswordScreenActions ->
                when (action) {
                    is RestorePasswordScreenActions.OnBackClick -> vm.authRouter.close()

                    is RestorePasswordScreenActions.OnOtpChanged -> {
                        // Each code edit clears the previous code error; the isOtpFilled flag on
                        // the action is not read here.
                        vm.mutableState.update { state ->
                            state.copy(
                                otpText = action.optText,
                                otpErrorText = ""
                            )
                        }
                        vm.validateCode()
                    }

                    is RestorePasswordScreenActions.OnPasswordFieldChanged -> {
                        // An empty password shows no warning; a non-empty one that fails
                        // passwordLengthValidator gets the password_warning text.
                        val passwordMsg =
                            if (action.value.isNotEmpty() && !passwordLengthValidator(action.value)) {
                                vm.resReader.getString(R.string.password_warning)
                            } else ""
                        vm.mutableState.update {
                            it.copy(passwordErrorMessage = passwordMsg, newPassword = action.value)
                        }
                        vm.validateCode()
                    }

                    is RestorePasswordScreenActions.OnSavePassClick -> vm.onSavePassClick()

                    is RestorePasswordScreenActions.OnRequestNewCode ->
                        vm.restorePassword(CurrentAuthType.PHONE, vm.screenState.value.login.formatPhone())
                }
            }, modifier)
        }
    }

}
