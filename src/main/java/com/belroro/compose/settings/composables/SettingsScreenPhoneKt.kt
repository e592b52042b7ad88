/*
 * Builds a centred column with a horizontally scrolling lazy row of profiles and a button below
 * it. Each tap becomes a SettingsScreenAction passed to actions. A profile's position in
 * state.profiles decides both whether it is highlighted and which index its click action carries.
 */
package com.belroro.compose.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.SettingsScreenState
import com.belroro.widget.compose.widget.ProfileItem
import com.belroro.widget.compose.widget.buttons.SecondaryButton

/**
 * The phone's profile picker above the menu: each profile (skeletons while only the stubs are
 * there) and the button that opens the profile editor list.
 */
@Composable
fun SettingsProfilesRow(state: SettingsScreenState, actions: (SettingsScreenAction) -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LazyRow(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.p1)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.p0_5)),
        ) {
            // itemsIndexed supplies the list position. For example, selectedIndex 1 highlights the
            // second profile, and a value outside the list, such as -1, highlights none.
            itemsIndexed(state.profiles) { index, profile ->
                if (profile.isStub) {
                    // Stub entries get a skeleton with no click handler, so they can be neither
                    // highlighted nor clicked.
                    ProfileItemSkeleton()
                } else {
                    ProfileItem(
                        model = profile,
                        isSelected = index == state.selectedIndex,
                        height = dimensionResource(R.dimen.profileHeightBig),
                        onClick = { actions(SettingsScreenAction.OnProfileClick(it, index)) },
                    )
                }
            }
        }
        // The button sits below the row whatever the profile list holds, including when the list
        // is empty or holds only stubs.
        SecondaryButton(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.p1)),
            text = stringResource(R.string.settings_change_profiles),
            onClick = { actions(SettingsScreenAction.OnChangeProfilesClick) },
        )
    }
}
