/*
 * Shows the phone settings screen. When the state reports a network error, it shows only the
 * internet-problem view, whose refresh sends OnRefresh. Otherwise it fills the screen with the
 * profile picker and the settings menu.
 */
package com.belroro.compose.settings.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.settings.SettingsScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.widget.compose.widget.InternetProblem

@Composable
fun SettingsScreenContent(
    state: SettingsScreenState,
    actions: (SettingsScreenAction) -> Unit,
    modifier: Modifier
) {
    // The early return leaves out the profiles and the menu entirely while any network error is
    // set.
    if (state.netErrorType != NetErrorType.NO_ERROR) {
        InternetProblem(
            onRefresh = { actions(SettingsScreenAction.OnRefresh) },
            type = state.netErrorType,
            showActions = true,
        )
        return
    }

    Surface(modifier = modifier.fillMaxSize(), color = ScreenBackgroundColor) {
        // The profile picker, then the same menu list as the tablet's side menu, with no item
        // selected.
        androidx.compose.foundation.layout.Column {
            SettingsProfilesRow(state, actions)
            // A selectedIndex of -1 can never equal a list position. Tab selection is discarded
            // here, while the screen's action handler is still passed through as actionHandler.
            SettingsScreenTabletMenu(
                state = state,
                selectedIndex = -1,
                actionHandler = actions,
                onTabSelect = {},
            )
        }
    }
}
