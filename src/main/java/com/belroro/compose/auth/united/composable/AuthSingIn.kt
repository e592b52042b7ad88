/*
 * Shows the sign-in step of the united auth flow. It requests focus through a FocusRequester
 * shared with SignInBody, forwards password-validation side effects into a local flow, and lays
 * out the screen with AuthColumn, with SignInBody on top and SignInFooter below.
 */
package com.belroro.compose.auth.united.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
fun AuthSingIn(
    state: UnitedAuthScreenState.SignIn,
    actions: (UnitedAuthActions) -> Unit,
    sideEffects: SharedFlow<UnitedAuthSideEffects>?
) {
    // Only the tablet flag is kept, and it is passed on to SignInBody.
    val configDevice = localDeviceConfig().current.isTablet

    // Remembered so recomposition keeps the same flow that SignInBody listens to; with no replay,
    // an emission is lost if nothing is collecting.
    val validationFailed = remember { MutableSharedFlow<Unit>() }

    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once each time the composable enters composition.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }

    // Re-emits every password validation failure into the local flow.
    LaunchedEffect(key1 = Unit) {
        // The caller must pass a non-null flow here, or this throws when the effect starts.
        sideEffects!!
            .filter { it == UnitedAuthSideEffects.PasswordValidationFailed }
            .collectLatest {
                validationFailed.emit(Unit)
            }
    }

    // The footer is enabled only while the password is non-empty, so an empty password disables
    // it.
    AuthColumn(
        headerState = HeaderWithFlowState.BackOnly,
        text = state.error,
        onBackClick = { actions(UnitedAuthActions.Back) },
        bottomContent = {
            SignInFooter(actions = actions, isEnabled = state.password.isNotEmpty())
        },
        topContent = {
            SignInBody(
                focusRequester,
                state,
                actions,
                configDevice,
                validationFailed
            )
        },
    )
}
