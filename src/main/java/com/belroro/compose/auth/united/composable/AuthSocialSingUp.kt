/*
 * Shows the sign-up step for an account from a social provider: a header with a back action, a
 * description naming the provider, and a sign-up button. The button's enabled flag is local state
 * that changes only when eventFlow delivers a SignUpButtonEnabled side effect, so the button
 * starts disabled. Back and button clicks leave through the actions callback.
 */
package com.belroro.compose.auth.united.composable

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.compose.auth.united.UnitedAuthActions
import com.belroro.compose.auth.united.UnitedAuthScreenState
import com.belroro.compose.auth.united.UnitedAuthSideEffects
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
internal fun AuthSocialSingUp(
    state: UnitedAuthScreenState.SignUpBySocial,
    actions: (UnitedAuthActions) -> Unit,
    eventFlow: SharedFlow<UnitedAuthSideEffects> = MutableSharedFlow()
) {
    val deviceConfig = LocalDeviceConfig.current
    // On tablets the description is centered and the button keeps its own width; otherwise the
    // text starts at the left and the button fills the width.
    val isTablet = deviceConfig.isTablet

    val socialName = stringResource(state.social.humanName)
    // Despite its name, this holds the button's enabled flag; it starts false and survives
    // recomposition.
    val shouldShowLoading = remember { mutableStateOf(false) }
    // Keeps the local state in sync with the sign-up button state pushed as side effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it collects the flow first passed in for as long as this composable
        // stays composed. A SharedFlow hands over only events emitted after collection starts,
        // plus any it replays. The default flow never emits, so the button stays disabled.
        eventFlow
            .filter { it is UnitedAuthSideEffects.SignUpButtonEnabled }
            .collectLatest {
                // The cast holds because the filter passes only SignUpButtonEnabled events;
                // collectLatest applies the newest value, true enabling the button and false
                // disabling it.
                shouldShowLoading.value =
                    (it as UnitedAuthSideEffects.SignUpButtonEnabled).value
            }
    }

    AuthColumn(
        headerState = HeaderWithFlowState.WithFlowItems,
        onBackClick = { actions(UnitedAuthActions.Back) },
        topContent = {
            Text(
                text = stringResource(R.string.united_auth_social_sign_up_description1, socialName),
                textAlign = if (isTablet) TextAlign.Center else TextAlign.Start
            )
        },
        bottomContent = {
            Button(
                onClick = { actions(UnitedAuthActions.SocialSignUp) },
                modifier = if (isTablet) Modifier else Modifier.fillMaxWidth(),
                enabled = shouldShowLoading.value
            ) { Text(text = stringResource(R.string.onboarding_register_btn_sign_up)) }
        }
    )
}
