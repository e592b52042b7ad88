/*
 * Renders the united auth flow as one full-screen surface. UnitedAuthScreen chooses between
 * showing the current state and showing a loading overlay. ScreenWithState maps each state to its
 * own composable and passes along the action callback and the side-effect flow. Tapping anywhere
 * on the surface hides the keyboard and clears focus.
 */
package com.belroro.compose.auth.united.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.dialogs.LoadingIndicator
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.utils.statusBarPadding

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun UnitedAuthScreen(
    state: UnitedAuthScreenState,
    actions: (UnitedAuthActions) -> Unit,
    flow: SharedFlow<UnitedAuthSideEffects>?
) {
    val controller = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    // Keyed on state, so the flag is recomputed whenever a new state object arrives; it is true
    // only for UnitedAuthScreenState.Loading.
    val isLoading = remember(state) { mutableStateOf(state is UnitedAuthScreenState.Loading) }

    // Disabled while loading, so no Back action is sent during a request and the press falls
    // through to any other handler.
    BackHandler(!isLoading.value) {
        actions(UnitedAuthActions.Back)
    }

    Surface(
        Modifier
            .fillMaxSize()
            .noRippleClickable(
                onClick = {
                    controller?.hide()
                    manager.clearFocus()
                }
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarPadding()
                .windowInsetsPadding(WindowInsets.statusBars),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading.value) {
                // When the loading state has a prevState, that earlier screen stays visible
                // beneath the indicator; without one, only the indicator shows.
                state.prevState?.let {
                    ScreenWithState(
                        state = it,
                        actions = actions,
                        flow = flow
                    )
                }
                // Declared after the content, so the Box draws it on top, centred.
                LoadingIndicator()
            } else {
                ScreenWithState(
                    state = state,
                    actions = actions,
                    flow = flow
                )
            }
        }
    }
}

@Composable
fun ScreenWithState(
    state: UnitedAuthScreenState,
    actions: (UnitedAuthActions) -> Unit,
    flow: SharedFlow<UnitedAuthSideEffects>?
) {
    // Email and sign-in screens receive the nullable flow unchanged, while phone and sign-up
    // screens get a new MutableSharedFlow when flow is null. Nothing else holds that flow, so they
    // receive no side effects from it.
    when (state) {
        is UnitedAuthScreenState.InputEmail -> AuthInputEmail(state, actions, flow)
        is UnitedAuthScreenState.InputPhone -> AuthInputPhone(state, actions, flow ?: MutableSharedFlow())
        is UnitedAuthScreenState.ErrorAccDeleted -> AccountDeletedError(actions)
        is UnitedAuthScreenState.NetworkError -> AuthNetworkError(actions)
        is UnitedAuthScreenState.SignIn -> AuthSingIn(state, actions, flow)
        is UnitedAuthScreenState.SignUp -> AuthSingUp(state, actions, flow ?: MutableSharedFlow())
        is UnitedAuthScreenState.SignUpBySocial -> AuthSocialSingUp(state, actions, flow ?: MutableSharedFlow())

        // Other states (e.g. Loading) have no content of their own
        else -> Unit
    }
}
