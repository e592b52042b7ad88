/*
 * Renders the sign-up step of the united auth screen in an AuthColumn, with SignUpForm on top and
 * SignUpFooter below. Side effects from the shared flow are split two ways: password validation
 * failures are re-emitted into a local flow handed to the form, and button-enable events update a
 * remembered flag the footer reads. Focus is requested once on entry, and user actions go straight
 * to the actions callback.
 */
package com.belroro.compose.auth.united.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * With the default flow nothing is emitted, so the sign-up flag stays false and passwordErrorFlow
 * never fires.
 */
@Composable
fun AuthSingUp(
    state: UnitedAuthScreenState.SignUp,
    actions: (UnitedAuthActions) -> Unit,
    flow: SharedFlow<UnitedAuthSideEffects> = MutableSharedFlow()
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    // Forwards password validation failures to the form
    val passwordErrorFlow = remember { MutableSharedFlow<Unit>() }
    val focusRequester = remember { FocusRequester() }
    // Starts false, so the footer gets a disabled value until a SignUpButtonEnabled event arrives.
    val isSignUpEnabled: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Keyed on Unit, so focus is requested once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Each collector subscribes to the same SharedFlow and filters out its own event type; keyed
    // on Unit, it keeps the flow captured at first composition.
    LaunchedEffect(Unit) {
        flow
            .filter { it == UnitedAuthSideEffects.PasswordValidationFailed }
            .collectLatest { passwordErrorFlow.emit(Unit) }
    }
    LaunchedEffect(Unit) {
        flow
            .filter { it is UnitedAuthSideEffects.SignUpButtonEnabled }
            .collectLatest { isSignUpEnabled.value = (it as UnitedAuthSideEffects.SignUpButtonEnabled).value }
    }

    AuthColumn(
        headerState = HeaderWithFlowState.WithFlowItems,
        text = state.error,
        onBackClick = remember(actions) { { actions(UnitedAuthActions.Back) } },
        topContent = {
            SignUpForm(
                isTablet = isTablet,
                focusRequester = focusRequester,
                state = state,
                passwordErrorFlow = passwordErrorFlow,
                actions = actions
            )
        },
        bottomContent = {
            SignUpFooter(
                isTablet = isTablet,
                actions = actions,
                isSignUpEnabled = isSignUpEnabled.value
            )
        }
    )
}
