/*
 * Renders the parental-control settings screen from a read-only SettingsParentControlState and
 * reports every user interaction as a SettingsParentControlAction through the single action
 * callback, holding no local state of its own. The PIN-lock switch is always shown, while the
 * on-device authentication switch and the change-PIN button depend on state flags. Each row sits
 * in a SettingBox, and the screen is redrawn only when the caller supplies a new state after
 * handling an action.
 */
package com.belroro.compose.settings.account.parentcontrol.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlAction
import com.belroro.compose.settings.account.parentcontrol.SettingsParentControlState
import com.belroro.widget.compose.theme.ColorPrimary
import com.belroro.widget.compose.theme.ColorSecondary
import com.belroro.widget.compose.theme.ColorSecondaryText
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.h6
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.SettingsSwitch
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.utils.withCard

import kotlin.text.Typography

@Composable
internal fun SettingsParentControlScreen(
    state: SettingsParentControlState,
    action: (action: SettingsParentControlAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read from the composition-local device config and used only to decide whether the change-PIN
    // button is wrapped by withCard.
    val useCards = LocalDeviceConfig.current.useCards
    // Dimensions are resolved once per composition and reused by several rows below.
    val contentPaddingVertical = dimensionResource(id = R.dimen.content_padding_vertical)
    val contentPaddingHorizontal = dimensionResource(id = R.dimen.content_padding_horizontal)
    val paddingItemVertical = dimensionResource(id = R.dimen.padding_item_vertical)
    Surface(modifier = modifier, color = ColorPrimary) {
        Column() {
            // The header's click is mapped to OnBackClick, so navigating back is left to whoever
            // handles actions.
            SettingsHeader(
                onClick = { action(SettingsParentControlAction.OnBackClick) },
                title = stringResource(id = R.string.settings_parent_control_label),
                showIcon = true
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = contentPaddingHorizontal)
                    .padding(top = contentPaddingVertical)
            ) {
                SettingBox {
                    // The switch position comes only from state.isRequestPinEnabled; toggling
                    // sends OnRequestPinStateChange with the lambda's Boolean, and the switch
                    // moves only after the caller feeds back an updated state.
                    SettingsSwitch(
                        title = stringResource(id = R.string.settings_pin_lock_label),
                        modifier = Modifier.padding(
                            horizontal = contentPaddingHorizontal,
                            vertical = paddingItemVertical
                        ),
                        checked = state.isRequestPinEnabled,
                        showSwitch = true,
                        onCheckedChange = { action(SettingsParentControlAction.OnRequestPinStateChange(it)) }
                    )
                }
                // Both flags must be true: with biometrics unavailable, or with the PIN lock off,
                // this row is not composed at all, so OnBiometricChanged cannot be sent from this
                // screen.
                if (state.isBiometricAvailable && state.isRequestPinEnabled) {
                    SettingBox(
                        modifier = Modifier.padding(top = contentPaddingHorizontal)
                    ) {
                        // Checked reflects isBiometricReady, which is a separate flag from
                        // isBiometricAvailable used in the condition above.
                        SettingsSwitch(
                            title = stringResource(id = R.string.settings_on_device_auth_label),
                            modifier = Modifier.padding(
                                horizontal = contentPaddingHorizontal,
                                vertical = paddingItemVertical
                            ),
                            checked = state.isBiometricReady,
                            showSwitch = true,
                            onCheckedChange = {
                                action(
                                    SettingsParentControlAction.OnBiometricChanged(
                                        it
                                    )
                                )
                            }
                        )
                    }
                }
                Text(
                    text = stringResource(id = R.string.set_pin_helper),
                    modifier = Modifier.padding(top = contentPaddingVertical),
                    style = Typography.h6.copy(ColorSecondaryText),
                    textAlign = TextAlign.Center
                )
                // This is the only weighted child in the Column, so it absorbs all leftover height
                // and pushes the change-PIN button to the bottom; any positive weight would give
                // the same layout.
                Spacer(modifier = Modifier.weight(2f))
                // The button appears only while the PIN lock is on, since changing a PIN makes no
                // sense without one.
                if (state.isRequestPinEnabled) {
                    SecondaryButton(
                        text = stringResource(id = R.string.change_pin),
                        onClick = { action(SettingsParentControlAction.OnPinChangeClick) },
                        modifier = Modifier
                            .padding(bottom = contentPaddingHorizontal)
                            .withCard(useCards)
                    )
                }
            }
        }
    }
}

// Rounded, semi-transparent container around a single settings row.
@Composable
fun SettingBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Clip is applied before background, so the RectangleShape background is cut to the rounded
    // corners, whose radius reuses the padding_item_vertical dimension; the colour is
    // ColorSecondary at 0.8 alpha.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.padding_item_vertical)))
            .background(color = ColorSecondary.copy(0.8f), shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * All flags are true so the preview composes both switches and the change-PIN button; the empty
 * action lambda ignores clicks.
 */
@Preview
@Composable
private fun SettingsParentControlScreenPreview() {
    SettingsParentControlScreen(
        state = SettingsParentControlState(
            isLoading = false,
            isRequestPinEnabled = true,
            isBiometricReady = true,
            isBiometricAvailable = true
        ),
        action = {}
    )
}
