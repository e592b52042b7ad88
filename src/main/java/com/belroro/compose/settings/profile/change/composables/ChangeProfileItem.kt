package com.belroro.compose.settings.profile.change.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.widget.ProfileItem

/**
 * One cell of the change-profiles grid: the profile's avatar and name; a tap hands the profile on.
 */
@Composable
fun ChangeProfileItem(
    profile: Profile,
    modifier: Modifier = Modifier,
    onClick: (Profile) -> Unit,
) {
    ProfileItem(
        model = profile,
        modifier = modifier.padding(dimensionResource(R.dimen.defaultPadding2x)),
        isSelected = false,
        height = dimensionResource(R.dimen.settings_select_profile_avatar_width),
        onClick = onClick,
    )
}
