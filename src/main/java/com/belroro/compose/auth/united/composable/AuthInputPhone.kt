/*
 * Shows the phone-number entry step of the united auth flow and moves keyboard focus to it once,
 * when the screen first appears. Phone validation failures arrive as side effects and are relayed
 * to the body through a local flow. Body, footer and back navigation all report user input through
 * the same actions callback.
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
fun AuthInputPhone(state: UnitedAuthScreenState.InputPhone, actions: ((UnitedAuthActions) -> Unit), sideEffects: SharedFlow<UnitedAuthSideEffects> = MutableSharedFlow()) {
    val uiDimensions = localDeviceConfig().current.isTablet
    // Remembered so the body always gets the same flow across recompositions; it has no replay, so
    // a signal sent while nothing collects is dropped.
    val phoneError = remember { MutableSharedFlow<Unit>() }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only once, when the screen enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // If a newer failure arrives while an emit is still suspended, collectLatest cancels that
    // emit.
    LaunchedEffect(Unit) { sideEffects.filter { it == UnitedAuthSideEffects.PhoneValidationFailed }.collectLatest { phoneError.emit(Unit) } }
    // The back lambda is remembered per actions instance, so it is rebuilt only when a new
    // callback is passed in.
    AuthColumn(topContent = { AuthInputPhoneBody(uiDimensions, focusRequester, state, phoneError, actions) }, bottomContent = { AuthInputPhoneFooter(actions) }, headerState = HeaderWithFlowState.BackOnly, onBackClick = remember(actions) { { actions(UnitedAuthActions.Back) } }, text = state.error)
}
