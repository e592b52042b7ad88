/*
 * Shows a screen telling the user the current profile cannot be used and asks them to pick another
 * from the profiles in the state. UnavailableForKidsScreenContent reads the device type from
 * LocalDeviceConfig and fills a centered, full-size column with either the tablet or the phone
 * arrangement. Both arrangements place their text and profile list into the caller's ColumnScope
 * and position them vertically with weighted spacers. Empty profiles show a skeleton; other
 * profiles show an item whose click reports the profile and its list index through
 * onChangeProfile.
 */
package com.belroro.compose.kids.errors.unavailable.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.R
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsScreenActions
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsScreenState
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.Background
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.ProfileItem

/**
 * Declared on ColumnScope so its spacers can use weight. The two spacers split the leftover height
 * 1:1, which centers the text and grid vertically.
 */
@Composable
fun ColumnScope.PhoneLayout(
    state: UnavailableForKidsScreenState,
    onChangeProfile: (profile: Profile, index: Int) -> Unit,
) {
    // The minimum height keeps at least margin_5x above the title even when the content leaves no
    // free space to share.
    Spacer(
        modifier = Modifier
            .weight(1f, fill = true)
            .heightIn(min = dimensionResource(id = R.dimen.margin_5x))
    )
    Text(
        text = stringResource(id = R.string.you_dont_have_access_title),
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_5x)),
        style = Typography.title,
        textAlign = TextAlign.Center
    )
    // The phone title comes from a fixed string resource, while the tablet layout takes its title
    // from state.titleResource.
    Text(
        text = stringResource(id = R.string.select_profile_to_proceed),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_3x)),
        style = Typography.body,
        textAlign = TextAlign.Center
    )
    // Two columns only when there is more than one profile to pick from
    val spanCount = remember { mutableIntStateOf(if (state.profiles.size > 1) 2 else 1) }
    // The column count is computed once, when spanCount is first remembered. For example, three
    // profiles give two columns, laid out as a row of two and then a row of one.
    LazyVerticalGrid(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.margin_5x))
            .padding(horizontal = dimensionResource(id = R.dimen.margin_7x)),
        columns = GridCells.Fixed(spanCount.intValue),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_5x), Alignment.Top),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_7x)),
    ) {
        // The index is the profile's position in state.profiles and is passed back unchanged, so
        // the handler can tell entries apart by position.
        itemsIndexed(state.profiles) { index, profile ->
            when {
                // Placeholder entries flagged isEmpty render a skeleton with no click handler, so
                // they cannot be selected.
                profile.isEmpty -> ProfileSkeletonBig()
                else -> ProfileItem(
                    model = profile,
                    isSelected = false,
                    height = dimensionResource(id = R.dimen.unavailable_kids_profile_big_size),
                    onClick = { onChangeProfile(it, index) }
                )
            }
        }
    }
    // Matches the top spacer's weight so that both receive an equal share of the free height.
    Spacer(
        modifier = Modifier.weight(1f, fill = true)
    )
}

/**
 * The spacers are weighted 2 above and 3 below, so with 500dp of free height, 200dp goes above the
 * block and 300dp below it, which places the block above center. All profiles sit in one
 * horizontal row.
 */
@Composable
fun ColumnScope.TabletLayout(
    state: UnavailableForKidsScreenState,
    onChangeProfile: (profile: Profile, index: Int) -> Unit,
) {
    Spacer(
        modifier = Modifier.weight(2f, fill = true)
    )
    // The title resource is resolved from the state, so the tablet heading can vary with the
    // state.
    Text(
        text = stringResource(id = state.titleResource.resId()),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_6x)),
        style = Typography.title,
        textAlign = TextAlign.Center
    )
    Text(
        text = stringResource(id = R.string.select_profile_to_proceed_tablet),
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_5x)),
        style = Typography.body,
        textAlign = TextAlign.Center
    )
    // A LazyRow scrolls sideways when the profiles are wider than the screen. When they fit, the
    // parent's CenterHorizontally alignment centers the row.
    LazyRow(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_8x)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_6x)),
        content = {
            itemsIndexed(state.profiles) { index, profile ->
                when {
                    profile.isEmpty -> ProfileSkeletonBig()
                    else -> ProfileItem(
                        model = profile,
                        isSelected = false,
                        height = dimensionResource(id = R.dimen.unavailable_kids_profile_big_size),
                        onClick = { onChangeProfile(it, index) }
                    )
                }
            }
        }
    )
    Spacer(
        modifier = Modifier.weight(3f, fill = true)
    )
}

/**
 * Screen used to notify the user the current profile is unavailable and he/she needs to change
 * the currently selected profile.
 *
 * @param state the object that contains all the state of this screen
 * @param onChangeProfile lambda to handle the action to select a new profile using index
 * @param actions lambda that handles all the actions performed here
 * @param modifier the [Modifier] to be applied to this screen
 */
@Composable
fun UnavailableForKidsScreenContent(
    state: UnavailableForKidsScreenState,
    onChangeProfile: (profile: Profile, index: Int) -> Unit,
    actions: (action: UnavailableForKidsScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // The value is read during composition, so a change in LocalDeviceConfig recomposes this
    // screen and switches between the two layouts.
    val isTabletLayout = LocalDeviceConfig.current.isTablet
    Surface(modifier = modifier, color = Background) {
        // Filling the whole size gives the layouts' weighted spacers the full screen height to
        // divide.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isTabletLayout) {
                TabletLayout(state, onChangeProfile)
            } else {
                PhoneLayout(state, onChangeProfile)
            }
        }
    }
}
