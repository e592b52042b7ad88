/*
 * Renders the parental-control PIN entry screen, choosing one of three layout shells from
 * LocalDeviceConfig and filling each with the same PIN box and keypad column. The public entry
 * hands state and the action callback to a shell. Each shell draws a back-enabled header titled
 * from state.header, then calls its content lambda with a ConstraintLayout modifier that centres
 * the column on all four sides. Every user input is sent through the one callback as a
 * SettingsPinCodeAction: back, digit presses, and, in tablet landscape only, logout and reset. The
 * code only reads state and holds none of its own.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.pinpad.PinBox
import com.belroro.widget.compose.widget.pinpad.PinConfiguration
import com.belroro.widget.compose.widget.pinpad.PinPad

/**
 * Displays PIN pad
 *
 * @param state The current state of the pin code screen.
 * @param action Callback function to handle user actions.
 * @param modifier Custom modifier
 */
@Composable
fun SettingsPinCodeScreenPinPad(
    state: SettingsPinCodeState,
    action: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both flags come from the same composition local, so a change in device config recomposes
    // this function and can switch the shell.
    val isPhone = LocalDeviceConfig.current.isPhone
    val isLandscape = LocalDeviceConfig.current.isLandscape
    // Layout is chosen by device type: phone, tablet in landscape, otherwise tablet in portrait
    if (isPhone) {
        // The lambda receives the shell's constraint modifier as `it`; the column must use that
        // rather than the outer modifier, or it loses its centring constraints.
        SettingsPinCodeScreenPinPadPhone(
            state = state,
            onAction = action,
            modifier = modifier,
            {
                SettingsPinCodeScreenPinPadColumn(
                    state = state,
                    onAction = action,
                    modifier = it
                )
            }
        )
    } else {
        // Landscape is checked only when the device is not a phone, so a phone in landscape still
        // gets the phone shell.
        if (isLandscape) {
            SettingsPinCodeScreenPinPadTabletLand(
                state = state,
                onAction = action,
                modifier = modifier,
                {
                    SettingsPinCodeScreenPinPadColumn(
                        state = state,
                        onAction = action,
                        modifier = it
                    )
                }
            )
        } else {
            SettingsPinCodeScreenPinPadTabletPort(
                state = state,
                onAction = action,
                modifier = modifier,
                {
                    SettingsPinCodeScreenPinPadColumn(
                        state = state,
                        onAction = action,
                        modifier = it
                    )
                }
            )
        }
    }
}

/**
 * Shared body for all three shells: the PIN box above the keypad, pushed apart by SpaceBetween.
 */
@Composable
private fun SettingsPinCodeScreenPinPadColumn(
    state: SettingsPinCodeState,
    onAction: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights are shared out over their total of 0.9. With 810dp of height and no unweighted
        // children, the box gets 90dp and the pad 720dp.
        PinBox(
            pinCode = state.pinCode,
            pinState = state.pinState,
            modifier = Modifier.fillMaxWidth().weight(0.1f)
        )

        // The pad gets the same pinCode as the box. Each click is wrapped in OnNumberClick. The
        // biometric flag reaches the pad only through PinConfiguration.
        PinPad(
            pinCode = state.pinCode,
            modifier = Modifier.weight(0.8f),
            configuration = PinConfiguration(isBiometricEnabled = state.isBiometricEnabled),
            isEnabled = state.isPinPadEnabled,
            onClick = { onAction(SettingsPinCodeAction.OnNumberClick(it)) }
        )
    }
}

/**
 * Phone shell: a header on top, then a ConstraintLayout that takes the rest of the height for the
 * content.
 */
@Composable
private fun SettingsPinCodeScreenPinPadPhone(
    state: SettingsPinCodeState,
    onAction: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SettingsHeader(
            onClick = { onAction(SettingsPinCodeAction.OnBackClick) },
            title = stringResource(state.header),
            showIcon = true
        )

        // fillMaxSize inside the Column fills only the height left below the header, because the
        // header is measured first.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // A single reference is needed, because the layout holds only the content.
            val (pinPadC) = createRefs()

            content(
                Modifier.constrainAs(pinPadC) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * Tablet portrait shell: the same as the phone shell, but the column is forced to full height and
 * the content area gets horizontal padding.
 */
@Composable
private fun SettingsPinCodeScreenPinPadTabletPort(
    state: SettingsPinCodeState,
    onAction: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SettingsHeader(
            onClick = { onAction(SettingsPinCodeAction.OnBackClick) },
            title = stringResource(state.header),
            showIcon = true
        )

        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131166010))
                .fillMaxSize()
        ) {
            val (pinPadC) = createRefs()

            content(
                Modifier.constrainAs(pinPadC) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * Tablet landscape shell: two layers stacked in a Box, with the optional buttons in the bottom-end
 * corner and the header and pad centred.
 */
@Composable
private fun SettingsPinCodeScreenPinPadTabletLand(
    state: SettingsPinCodeState,
    onAction: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit
) {
    Box(modifier = modifier) {
        // BottomEnd alignment pins the button column to the lower right corner of the full area.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The same dimension is used for the bottom margin and the gap between buttons.
            Column(
                modifier = Modifier.padding(
                    end = dimensionResource(2131166019),
                    bottom = dimensionResource(2131166014)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166014)),
                horizontalAlignment = Alignment.Start
            ) {
                // Each button depends on its own flag; when both flags are false, the column is
                // empty and takes no visible space.
                if (state.isLogoutVisible) {
                    GhostButton(
                        text = stringResource(2131887189),
                        onClick = { onAction(SettingsPinCodeAction.LogoutPin) }
                    )
                }

                if (state.isResetVisible) {
                    GhostButton(
                        text = stringResource(2131887188),
                        onClick = { onAction(SettingsPinCodeAction.ResetPin) }
                    )
                }
            }
        }

        // Declared after the button layer, so it is drawn above the buttons wherever the two
        // overlap.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SettingsHeader(
                onClick = { onAction(SettingsPinCodeAction.OnBackClick) },
                title = stringResource(state.header),
                showIcon = true
            )

            // The same horizontal inset as the portrait shell, so the pad column is laid out the
            // same way inside the centred column.
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(2131166010))
                    .fillMaxSize()
            ) {
                val (pinPadC) = createRefs()

                content(
                    Modifier.constrainAs(pinPadC) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
        }
    }
}
