/*
 * Renders the profile settings screen: the active profile is shown highlighted, the other profiles
 * appear in a list below it, and a button to change profile sits at the bottom. Every tap is sent
 * to the caller as a SettingsProfilesActions value through the action callback.
 * SettingsProfilesScreen reads LocalDeviceConfig and hands the profile list to ProfileListLayout,
 * which reads the same isTablet flag to choose its layout. The screen keeps no state of its own,
 * since all data comes from SettingsProfilesState.
 */
package com.belroro.compose.settings.profile.profiles.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.settings.profile.profiles.SettingsProfilesActions
import com.belroro.compose.settings.profile.profiles.SettingsProfilesState
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.widget.ProfileItem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton

import kotlin.random.Random

@Composable
fun SettingsProfilesScreen(
    state: SettingsProfilesState,
    action: (SettingsProfilesActions) -> Unit,
    modifier: Modifier = Modifier
) {
    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet
    Surface(
        modifier = modifier.fillMaxSize(),
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SettingsHeader(
                title = stringResource(id = R.string.title_settings_profiles),
                onClick = { action(SettingsProfilesActions.OnBackClick) }
            )
            // weight(1f) makes this column fill the height left below the header. On tablets,
            // Arrangement.Center then centres the profiles vertically in that space. On phones the
            // content starts at the top, below a huge top margin.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = if (isTablet) 0.dp else dimensionResource(R.dimen.margin_huge)),
                verticalArrangement = if (isTablet) Arrangement.Center else Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The current profile is always drawn as selected, sized by the avatar width
                // dimension. No click handler is passed to it.
                ProfileItem(
                    model = state.currentProfile,
                    isSelected = true,
                    height = dimensionResource(R.dimen.settings_profile_data_avatar_width)
                )
                // Each list entry is drawn unselected. Its tap is wrapped in OnItemClick using
                // whatever value ProfileItem passes to its onClick.
                ProfileListLayout(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_standard)),
                    profiles = state.profiles,
                    itemContent = { profile ->
                        ProfileItem(
                            model = profile,
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.margin_medium),
                                vertical = dimensionResource(R.dimen.margin_extra_medium)
                            ),
                            isSelected = false,
                            height = dimensionResource(R.dimen.profileHeightBig),
                            onClick = { action(SettingsProfilesActions.OnItemClick(it)) }
                        )
                    }
                )
                // heightIn only caps the button's height at the medium button size, so the button
                // can still be shorter.
                SecondaryButton(
                    text = stringResource(id = R.string.label_change_profile),
                    onClick = {
                        action(SettingsProfilesActions.OnChangeProfileClick)
                    },
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.margin_large),
                            top = dimensionResource(R.dimen.margin_standard),
                            end = dimensionResource(R.dimen.margin_large)
                        )
                        .heightIn(max = dimensionResource(R.dimen.button_medium_height))
                )
            }
        }
    }
}

@Composable
private fun ProfileListLayout(
    modifier: Modifier,
    profiles: List<Profile>,
    itemContent: @Composable (profile: Profile) -> Unit
) {
    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet

    // Tablets get a horizontally scrolling row. Other devices get a vertical grid limited to 70%
    // of the width. Both use the same medium spacing between items.
    if (isTablet) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_medium))
        ) {
            // No key is supplied, so items are tracked by position in the list.
            items(profiles) { profile ->
                itemContent(profile)
            }
        }
    } else {
        LazyVerticalGrid(
            modifier = modifier.fillMaxWidth(0.7f),
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_medium))
        ) {
            items(profiles) { profile ->
                itemContent(profile)
            }
        }
    }
}

@Preview
@Composable
private fun SettingsProfilesScreenPreview() {
    // The sample state has four profiles named with random numbers from 0 to 99999. These names
    // change on every preview render and can repeat.
    SettingsProfilesScreen(
        state = SettingsProfilesState(
            currentProfile = Profile(name = "ProfileName"),
            profiles = (1..4).map { Profile(name = Random.nextInt(100000).toString()) }
        ),
        action = {},
        modifier = Modifier.padding(top = 32.dp)
    )
}
