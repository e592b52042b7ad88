/*
 * Picks which pin code sub-screen to draw from state.currentScreen and centres it in a full-size
 * box that has horizontal padding only. Every sub-screen gets the same action callback, so pin
 * pad, recovery, congrats and error all report events through one channel. Closing the recovery
 * error panel is mapped here to OnBackClick, the same event the congrats OK button sends. Any
 * other screen value draws nothing.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinScreenState

/**
 * Show Pin Code Screen content.
 */
@Composable
internal fun showPinCodeContent(
    modifier: Modifier = Modifier,
    state: SettingsPinCodeState,
    action: (event: SettingsPinCodeAction) -> Unit
) {
    // Padding comes after fillMaxSize, so the content area is the whole available size minus the
    // side margins; there is no vertical padding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                // small horizontal margin dimension
                horizontal = dimensionResource(id = 2131166029),
                vertical = 0.dp
            ),
        contentAlignment = Alignment.Center,
        content = {
            when (state.currentScreen) {
                SettingsPinScreenState.SHOW_PIN_PAD -> {
                    SettingsPinCodeScreenPinPad(state = state, action = action)
                }
                SettingsPinScreenState.SHOW_RECOVER -> {
                    SettingsPinCodeRecover(state = state, action = action)
                }
                SettingsPinScreenState.SHOW_CONGRATS -> {
                    showCongratsScreen(action = action)
                }
                // errorMessage is a pair: its first value becomes the title and its second the
                // description.
                SettingsPinScreenState.SHOW_RECOVER_ERROR -> {
                    showErrorSurface(
                        title = state.errorMessage.first,
                        description = state.errorMessage.second
                    ) { action.invoke(SettingsPinCodeAction.OnBackClick) }
                }
                else -> {
                    //noop
                }
            }
        }
    )
}
