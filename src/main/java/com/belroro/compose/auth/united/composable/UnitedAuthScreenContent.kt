/*
 * Picks the composable for the current auth screen state and places it in a full-size surface with
 * a loading overlay. UnitedAuthScreenFrame sets the progress flag when the state is Loading; that
 * flag shows a spinner and turns off system back handling. A tap on the surface hides the soft
 * keyboard and clears focus. A null eventFlow is replaced with an empty flow, so every step
 * receives a flow.
 */
package com.belroro.compose.auth.united.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.widget.compose.widget.noRippleClickable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
private fun UnitedAuthScreenContent(
    state: UnitedAuthScreenState,
    actions: (UnitedAuthActions) -> Unit,
    eventFlow: SharedFlow<UnitedAuthSideEffects>,
) {
    // States without a branch, Loading among them, render no content, so while loading only the
    // spinner shows.
    when (state) {
        is UnitedAuthScreenState.InputEmail -> AuthInputEmail(state, actions, eventFlow)
        is UnitedAuthScreenState.InputPhone -> AuthInputPhone(state, actions, eventFlow)
        is UnitedAuthScreenState.SignIn -> AuthSingIn(state, actions, eventFlow)
        is UnitedAuthScreenState.SignUp -> AuthSingUp(state, actions, eventFlow)
        is UnitedAuthScreenState.SignUpBySocial -> AuthSocialSingUp(state, actions, eventFlow)
        is UnitedAuthScreenState.NetworkError -> AuthNetworkError(actions)
        is UnitedAuthScreenState.ErrorAccDeleted -> AccountDeletedError(actions)
        else -> Unit
    }
}

@Composable
fun UnitedAuthScreenFrame(
    state: UnitedAuthScreenState,
    actions: (UnitedAuthActions) -> Unit,
    eventFlow: SharedFlow<UnitedAuthSideEffects>?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keyed on state, so the flag is rebuilt for each new state: Loading gives true, SignIn gives
    // false.
    val showProgress = remember(state) { mutableStateOf(state is UnitedAuthScreenState.Loading) }

    // Back navigation is blocked while loading
    BackHandler(enabled = !showProgress.value) { actions(UnitedAuthActions.Back) }
    Surface(modifier = Modifier
        .fillMaxSize()
        .noRippleClickable {
            // The keyboard controller can be null, so hiding is skipped when none is available.
            keyboardController?.hide()
            focusManager.clearFocus()
        }) {
        // The substitute flow never emits, so steps that wait for side effects, such as the social
        // sign-up button, keep their starting state.
        UnitedAuthScreenContent(state, actions, eventFlow ?: MutableSharedFlow())
        if (showProgress.value) {
            // Drawn after the content, so it appears over the current step.
            CircularProgressIndicator()
        }
    }
}
