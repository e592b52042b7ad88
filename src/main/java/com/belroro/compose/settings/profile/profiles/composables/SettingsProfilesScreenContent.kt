/*
 * Renders the profile settings screen: a header, the current profile shown as selected, the other
 * profiles, and an add-profile button. No user input is handled here; each click becomes a
 * SettingsProfilesActions value passed to the caller's action callback. The layout depends on
 * LocalDeviceConfig's isTablet flag. Tablets get a vertically centred body with one lazy column,
 * and other devices get a top-aligned, padded body with a two-column grid.
 */
package com.belroro.compose.settings.profile.profiles.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.settings.profile.profiles.SettingsProfilesActions
import com.belroro.compose.settings.profile.profiles.SettingsProfilesState
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.ProfileItem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton

@Composable
fun SettingsProfilesContent(modifier: Modifier, state: SettingsProfilesState, action: (SettingsProfilesActions) -> Unit) {
    val isTablet = LocalDeviceConfig.current.isTablet

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        SettingsHeader(
            onClick = { action(SettingsProfilesActions.OnBackClick) },
            title = stringResource(id = R.string.profiles_header)
        )

        // weight(1f) gives this column all the height left below the header, so Arrangement.Center
        // on tablets centres within that remaining space rather than just wrapping the content.
        Column(modifier = Modifier
            .weight(1f)
            .padding(top = if (isTablet) 0.dp else dimensionResource(R.dimen.p1_5)),
            verticalArrangement = if(isTablet) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            // The current profile is drawn outside the list, always selected and at avatar-width
            // height. Items in state.profiles are drawn unselected at profileHeightBig, and
            // tapping one sends OnItemClick with the value ProfileItem passes to its click lambda.
            ProfileItem(model = state.currentProfile, isSelected = true, height = dimensionResource(R.dimen.settings_profile_data_avatar_width))
            ProfileListLayout(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.p1)),
                list = state.profiles,
                content = { profile -> ProfileItem(model = profile, isSelected = false, height = dimensionResource(R.dimen.profileHeightBig)) { action(SettingsProfilesActions.OnItemClick(it)) } })

            // heightIn caps the button at p3 tall without forcing that height.
            SecondaryButton(modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.p0_25),
                    top = dimensionResource(R.dimen.p1),
                    end = dimensionResource(R.dimen.p0_25))
                .heightIn(max = dimensionResource(R.dimen.p3)),
                text = stringResource(R.string.add_profile),
                onClick = { action(SettingsProfilesActions.OnChangeProfileClick) })
        }
    }
}

@Composable
private fun ProfileListLayout(modifier: Modifier, list: List<Profile>, content: @Composable (Profile) -> Unit) {
    val isTablet = LocalDeviceConfig.current.isTablet
    // Both branches use the same p0_5 vertical spacing. The phone grid fills 70% of the width with
    // two fixed columns, so with 3 profiles the third sits alone in the left cell of the second
    // row.
    if (isTablet) LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.p0_5))
    ) {
        items(list) { item ->
            content(item)
        }
    } else LazyVerticalGrid(
        modifier = modifier.fillMaxWidth(0.7f),
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.p0_5))
    ) {
        items(list) { item ->
            content(item)
        }
    }
}
