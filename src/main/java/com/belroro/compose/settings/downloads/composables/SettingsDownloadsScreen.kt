/*
 * Renders the downloads settings page without holding state of its own. Every shown value is read
 * from a SettingsDownloadsScreenState, and every tap or toggle is reported through the action
 * callback as a SettingsDownloadsAction, so the caller decides what changes. LocalDeviceConfig
 * picks the horizontal padding of the rows and the spacing between them. A preview draws the page
 * with a default state.
 */
package com.belroro.compose.settings.downloads.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.downloads.SettingsDownloadsAction
import com.belroro.compose.settings.downloads.SettingsDownloadsScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.surfaceColor
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.SettingsSwitch

@Composable
fun SettingsDownloadsScreen(
    state: SettingsDownloadsScreenState,
    action: (SettingsDownloadsAction) -> Unit,
    modifier: Modifier = Modifier
) {

    // Reading the current device config here means a change in isLandscape or isCompact recomposes
    // this screen and picks the padding and spacing again.
    val deviceConfig = LocalDeviceConfig.current

    // The four setting rows share this one modifier, but the header is not given it, so only the
    // rows get this horizontal inset.
    val landscapePadding = if (deviceConfig.isLandscape) Modifier.padding(
        horizontal = dimensionResource(id = R.dimen.padding_horizontal_landscape)
    ) else Modifier.padding(
        horizontal = dimensionResource(id = R.dimen.padding_horizontal)
    )

    // Compact layouts place the rows without vertical spacing
    val verticalSpacing =
        if (deviceConfig.isCompact) 0.dp else dimensionResource(id = R.dimen.padding_vertical_composable)

    // The caller's modifier goes on the Surface rather than the Column, so outer padding such as
    // the preview's system-bar insets wraps the whole page, background color included.
    Surface(
        modifier = modifier,
        color = surfaceColor
    ) {

        // With a bare Modifier the Column neither scrolls nor fills the height, and
        // verticalSpacing also falls between the header and the first row.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalAlignment = Alignment.Start
        ) {

            // The header click is only reported as OnBackClick, and leaving the screen is up to
            // whoever handles the action.
            SettingsHeader(
                onClick = {
                    action.invoke(SettingsDownloadsAction.OnBackClick)
                },
                title = stringResource(id = R.string.settings_downloads),
            )

            // Rows without a toggle act as tap targets. Their subtitle comes from the title of
            // the current value, so it follows the state.
            SettingsSwitch(
                title = stringResource(id = R.string.settings_download_quality),
                subtitle = stringResource(id = state.videoQuality.title),
                modifier = landscapePadding,
                onClick = {
                    action.invoke(SettingsDownloadsAction.OnQualityClick)
                }
            )

            // Only this row is a toggle. The new value goes out as an action, and the shown
            // position comes from state.useWiFi.
            SettingsSwitch(
                title = stringResource(id = R.string.settings_download_over_celluar),
                subtitle = stringResource(id = R.string.settings_download_over_celluar_summary),
                showSwitch = true,
                checked = state.useWiFi,
                onCheckedChange = { isToggled ->
                    action.invoke(SettingsDownloadsAction.OnNetworkSwitchChange(isToggled))
                },
                modifier = landscapePadding
            )

            // The subtitle is the string resource of the current storage behavior, and a tap only
            // reports OnStorageClick, so choosing a new value happens outside this screen.
            SettingsSwitch(
                title = stringResource(id = R.string.settings_download_storage),
                subtitle = stringResource(id = state.videoStorageBehavior.title),
                modifier = landscapePadding,
                onClick = {
                    action.invoke(SettingsDownloadsAction.OnStorageClick)
                }
            )

            // The reminder row works like the storage row, with its subtitle following
            // state.videoReminderBehavior.
            SettingsSwitch(
                title = stringResource(id = R.string.settings_download_reminder),
                subtitle = stringResource(id = state.videoReminderBehavior.title),
                modifier = landscapePadding,
                onClick = {
                    action.invoke(SettingsDownloadsAction.OnReminderClick)
                }
            )
        }
    }
}

@Preview
@Composable
private fun SettingsDownloadsScreenPreview() {

    // The state is built from its default values and the actions are ignored, so taps and toggles
    // in the preview change nothing on screen.
    val state = SettingsDownloadsScreenState()

    SettingsDownloadsScreen(
        state = state,
        action = {},
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
    )
}
