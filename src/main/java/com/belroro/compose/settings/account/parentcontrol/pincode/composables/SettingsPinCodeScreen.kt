/*
 * Renders the pin code settings flow by choosing one sub-screen from state.currentScreen inside a
 * shared background surface. The state is only read here, and every user event goes back through
 * the action callback, so the caller decides when the screen changes. Any other screen value
 * leaves the centered box empty.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.widget.utils.statusBarPadding

@Composable
fun SettingsPinCodeScreen(
    state: SettingsPinCodeState,
    action: (SettingsPinCodeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Built fresh, so the caller's modifier reaches only the Surface and not this
    // padding. Only the recover, congrats and error screens get it; the pin pad does not.
    val statusBarModifier = Modifier.statusBarPadding()
    Surface(
        modifier = modifier,
        color = BackgroundColor
    ) {
        // Fills the surface, keeps content out of the system's safe drawing insets, adds the p24
        // horizontal margin and centers whichever sub-screen is chosen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding()
                .padding(horizontal = dimensionResource(id = com.belroro.carpetr.R.dimen.p24)),
            contentAlignment = Alignment.Center
        ) {
            when (state.currentScreen) {
                // The pin pad gets no modifier, so it relies only on the box's own insets and
                // margin.
                SettingsPinScreenState.SHOW_PIN_PAD -> SettingsPinCodeScreenPinPad(
                    state = state,
                    action = action
                )

                SettingsPinScreenState.SHOW_RECOVER -> SettingsPinCodeRecover(
                    modifier = statusBarModifier,
                    state = state,
                    action = action
                )

                SettingsPinScreenState.SHOW_CONGRATS -> showCongratsScreen(
                    modifier = statusBarModifier,
                    action = action
                )

                SettingsPinScreenState.SHOW_RECOVER_ERROR -> {
                    // The error message is destructured in order, first into the title and then
                    // into the body text.
                    val (errorTitle, errorText) = state.errorMessage
                    // Keyed on action, so the close lambda is rebuilt only when the caller passes
                    // a new callback, not on every recomposition.
                    val onBackClick = remember(action) {
                        { action(SettingsPinCodeAction.OnBackClick) }
                    }
                    // Closing the error screen sends the same OnBackClick action as a back press,
                    // so the caller handles both the same way.
                    showErrorSurface(
                        title = errorTitle,
                        description = errorText,
                        modifier = statusBarModifier,
                        onCloseClick = onBackClick
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows the pin pad screen with the enter title and text resources, a no-op action and system bar
 * padding around it.
 */
@Composable
fun SettingsPinCodeScreenPreview() {
    Box(
        modifier = Modifier.systemBarsPadding()
    ) {
        SettingsPinCodeScreen(
            state = SettingsPinCodeState(
                currentScreen = SettingsPinScreenState.SHOW_PIN_PAD,
                title = com.belroro.carpetr.R.string.set_pincode_enter_title_res,
                description = com.belroro.carpetr.R.string.set_pincode_enter_text_res
            ),
            action = {}
        )
    }
}
