/*
 * Draws the change-profiles settings screen: a header whose icon sends OnBackClick through action,
 * above a grid holding one ChangeProfileItem per profile. LocalDeviceConfig drives the layout:
 * compact devices get smaller vertical padding, and large devices get three grid columns instead
 * of two. Profile taps go straight to onProfileClick rather than through action, so the caller
 * handles the two kinds of input on separate paths.
 */
package com.belroro.compose.settings.profile.change.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.compose.settings.profile.create.SettingsProfileDataActions
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.ProfilesGridLayout

@Composable
fun changeProfilesScreen(
    modifier: Modifier,
    profiles: List<Profile>,
    action: (SettingsProfileDataActions) -> Unit,
    onProfileClick: (Profile) -> Unit,
) {
    val localConfig = LocalDeviceConfig.current
    // This affects only the vertical padding of the grid box; the horizontal padding stays at the
    // 2x dimension on every device.
    val mediumPadding = if (localConfig.isCompact) {
        dimensionResource(nsk.copd.theme.R.dimen.defaultPadding2x)
    } else {
        dimensionResource(nsk.copd.theme.R.dimen.defaultPadding4x)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        SettingsHeader(
            title = stringResource(nsk.copd.theme.R.string.settings_menu_change_profiles),
            showIcon = true,
            onClick = {
                action(SettingsProfileDataActions.OnBackClick)
            }
        )
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(
                    horizontal = dimensionResource(nsk.copd.theme.R.dimen.defaultPadding2x),
                    vertical = mediumPadding
                )

        ) {
            ProfilesGridLayout(
                columns = if (localConfig.isLarge) 3 else 2,
            ) {
                // Cells follow list order; an empty list leaves the header above an empty grid.
                profiles.forEach { profile ->
                    ChangeProfileItem(profile = profile, onClick = onProfileClick)
                }
            }
        }
    }
}
