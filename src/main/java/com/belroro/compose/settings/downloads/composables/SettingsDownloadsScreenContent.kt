/*
 * Renders the downloads settings list as a header followed by four rows whose subtitles and switch
 * state come from the screen state. Each tap or toggle becomes a SettingsDownloadsAction passed to
 * the action callback, so the composable keeps no state of its own. Padding and spacing depend on
 * the current device config.
 */
package com.belroro.compose.settings.downloads.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.downloads.SettingsDownloadsAction
import com.belroro.compose.settings.downloads.SettingsDownloadsScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.SettingsSwitch

@Composable
internal fun SettingsDownloadsContent(
    modifier: Modifier = Modifier,
    state: SettingsDownloadsScreenState,
    action: (SettingsDownloadsAction) -> Unit,
) = with(LocalDeviceConfig.current) {
    // Rows on large devices get the regular horizontal padding, and all other sizes get the extra
    // padding; the header does not use this modifier.
    val contentModifier = if (isLarge) {
        Modifier.padding(horizontal = dimensionResource(R.dimen.padding))
    } else {
        Modifier.padding(horizontal = dimensionResource(R.dimen.padding_extra))
    }
    // Compact devices stack the rows with no gap, while other sizes space them by the small
    // padding.
    val arrangementSpace = if (isCompact) {
        0.dp
    } else {
        dimensionResource(R.dimen.padding_small)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(arrangementSpace),
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(R.string.downloads),
            onClick = { action(SettingsDownloadsAction.OnBackClick) },
        )
        // The subtitle is the string resource that the selected quality exposes as its title, so
        // the row shows the current choice; a tap only reports the click.
        SettingsSwitch(
            modifier = contentModifier,
            title = stringResource(R.string.quality),
            subtitle = stringResource(state.videoQuality.title),
            onClick = { action(SettingsDownloadsAction.OnQualityClick) },
        )
        // This is the only row with a visible switch: its checked state mirrors useWiFi, and each
        // toggle sends the new value in the action.
        SettingsSwitch(
            modifier = contentModifier,
            title = stringResource(R.string.wifi_only),
            subtitle = stringResource(R.string.wifi_only_description),
            checked = state.useWiFi,
            showSwitch = true,
            onCheckedChange = { action(SettingsDownloadsAction.OnNetworkSwitchChange(it)) },
        )
        // The storage and reminder rows follow the quality pattern, with the subtitle naming the
        // current behavior and a tap sending the row's own action.
        SettingsSwitch(
            modifier = contentModifier,
            title = stringResource(R.string.storage),
            subtitle = stringResource(state.videoStorageBehavior.title),
            onClick = { action(SettingsDownloadsAction.OnStorageClick) },
        )
        SettingsSwitch(
            modifier = contentModifier,
            title = stringResource(R.string.expiration_reminder),
            subtitle = stringResource(state.videoReminderBehavior.title),
            onClick = { action(SettingsDownloadsAction.OnReminderClick) },
        )
    }
}
