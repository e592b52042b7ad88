/*
 * Chooses the settings layout by device type from LocalDeviceConfig and draws it on a Surface
 * filled with SettingsBackgroundColor, passing state and the action callback straight through.
 */
package com.belroro.compose.settings.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.SettingsScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SettingsBackgroundColor

@Composable
fun SettingsScreen(
    state: SettingsScreenState,
    action: (SettingsScreenAction) -> Unit,
) {
    val isPhone = LocalDeviceConfig.current.isPhone
    Surface(modifier = Modifier, color = SettingsBackgroundColor) {
        // Phones get SettingsScreenContent stretched to fill the surface; any other device gets
        // SettingsScreenTablet, which is given no modifier here.
        if (isPhone) {
            SettingsScreenContent(state, action, Modifier.fillMaxSize())
        } else {
            SettingsScreenTablet(state, action)
        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    SettingsScreen(state = SettingsScreenState()) { }
}
