/*
 * Draws the parental-control settings screen from a SettingsParentControlState and reports every
 * user choice as a CheckPinCodeFlow through one action callback. The header always renders. While
 * the state is loading, composition stops after the header. Otherwise a padded column stacks a
 * PIN-code panel, an optional biometric panel, a description, a spacer and an optional change-PIN
 * button. Each panel sits inside a translucent backdrop.
 */
package com.belroro.compose.settings.account.parentcontrol.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.R
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlState
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.widget.compose.theme.OverlayColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.bodyText
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.utils.columnSpacer
import com.belroro.widget.compose.widget.utils.responsiveSize

/**
 * Padding is applied before background, so the 80%-alpha overlay is inset by the extra-large
 * padding rather than filling the whole area. A caller's modifier comes first and so wraps both.
 */
@Composable
fun ParentControlBackdrop(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .padding(dimensionResource(R.dimen.size_default_padding_xl))
            .background(
                color = OverlayColor.copy(alpha = 0.8f),
                shape = RectangleShape
            ), content = { content() })
}

@Composable
internal fun ParentControlScreenContent(
    state: SettingsParentControlState,
    action: (CheckPinCodeFlow) -> Unit,
    modifier: Modifier
) {
    // Scoping to the state lets the body read isLoading, isBiometricReady and isRequestPinEnabled
    // directly.
    with(state) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping the header sends ChangePinCodeCode with the default prepareState = true,
            // while the bottom button sends false, so the two entry points can be told apart.
            SettingsHeader(
                title = stringResource(R.string.parentControlTitle),
                onClick = { action(CheckPinCodeFlow.ChangePinCodeCode()) },
                showIcon = true
            )
            // While loading only the header is shown.
            if (isLoading) return
            // Column is inline, so the return above exits the whole composable and none of this
            // column is emitted while loading.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.size_default_padding))
                    .padding(top = dimensionResource(R.dimen.size_default_padding_l)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The PIN panel is shown whenever loading has finished. It receives the whole
                // state and the same action callback, so its events flow up unchanged.
                ParentControlBackdrop(
                    content = {
                        PinCodeScreen(
                            state = state,
                            action = action
                        )
                    }
                )
                // Both flags must be true. If either is false the biometric panel is skipped, and
                // the description moves up directly under the PIN panel.
                if (isBiometricReady && isRequestPinEnabled) {
                    ParentControlBackdrop(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.size_default_padding)),
                        content = {
                            BiometricScreen(
                                state = state,
                                action = action
                            )
                        }
                    )
                }
                Text(
                    text = stringResource(R.string.parental_control_description),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.size_default_padding_l)),
                    style = Typography.bodyText.copy(color = SecondaryTextColor),
                    textAlign = TextAlign.Center
                )
                columnSpacer(2.0f)
                // The change-PIN button is gated only by isRequestPinEnabled, independent of
                // biometric readiness.
                if (isRequestPinEnabled) {
                    SecondaryButton(
                        modifier = Modifier
                            .padding(bottom = dimensionResource(R.dimen.size_default_padding))
                            .responsiveSize(),
                        text = stringResource(R.string.login_and_privacy_change_pin_code_button_title),
                        onClick = { action(CheckPinCodeFlow.ChangePinCodeCode(false)) }
                    )
                }
            }
        }
    }
}
