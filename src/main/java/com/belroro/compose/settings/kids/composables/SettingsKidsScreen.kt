/*
 * Draws the kids-profile settings screen from a KidsProfilesScreenState and sends every user event
 * out through the single action callback, so the composable holds no state of its own. A network
 * error replaces the whole screen with a retry view. Otherwise it shows a title above a grid of
 * profile items. While loading, an indicator is drawn over that content.
 */
package com.belroro.compose.settings.kids.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.R
import com.belroro.compose.settings.kids.ChangeProfileScreenActions
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.ScreenBackgroundColor
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.scaledLetterSpacing
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.dialogs.LoadingIndicator
import com.belroro.widget.compose.widget.ProfileItem
import com.belroro.widget.compose.widget.layouts.ProfilesGridLayout
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.belroro.compose.settings.kids.ChangeProfileScreenActions.ProfileClick

import kotlin.text.Typography

@Composable
internal fun SettingsKidsScreen(
    state: KidsProfilesScreenState,
    action: (ChangeProfileScreenActions) -> Unit,
    onDebugClick: () -> Unit,
) {
    val portrait: Boolean = localDeviceConfig().current.isPortrait
    val tablet: Boolean = localDeviceConfig().current.isTablet
    // Portrait is checked first, so a tablet in portrait still gets 2 columns. A landscape tablet
    // gets one column per profile (3 profiles give 3 columns), and a landscape phone gets 4.
    val columns = when {
        portrait -> 2
        tablet -> state.profiles.size
        else -> 4
    }
    Surface(
        color = ScreenBackgroundColor,
        modifier = Modifier,
    ) {
        // The early return skips the title, the grid and the loading indicator while any error is
        // set. Refresh is the only action this branch can send.
        if (state.networkError != NetErrorType.NO_ERROR) {
            InternetProblem(
                onRefresh = { action(ChangeProfileScreenActions.Refresh) },
                type = state.networkError,
            )
            return@Surface
        }
        Column(
            modifier = Modifier
                .statusBarPadding()
                .fillMaxSize(1f),
        ) {
            Text(
                text = stringResource(id = R.string.settings_kids_title),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = dimensionResource(R.dimen.ratio3)),
                style = Typography.titleStyle,
                letterSpacing = scaledLetterSpacing(0.2),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Start,
            )
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.ratio16))
                    .fillMaxSize(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The grid's width in items comes from columns, computed above from the device
                // configuration rather than from the state.
                ProfilesGridLayout(columns = columns) {
                    // The list index is passed with ProfileClick.OnClick so the handler learns the
                    // position. It is also compared with selectedProfilePosition, so a position
                    // outside the list highlights no item.
                    state.profiles.forEachIndexed { index, profile ->
                        ProfileItem(
                            model = profile,
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(R.dimen.ratio5),
                                vertical = dimensionResource(2131165941)
                            ),
                            isSelected = index == state.selectedProfilePosition,
                            height = dimensionResource(R.dimen.logo_size2),
                            onClick = {
                                action(ProfileClick.OnClick(it, index))
                            },
                        )
                    }
                }
            }
        }
        // This is placed after the Column inside the same Surface so the indicator draws on top of
        // the grid. It is never reached in the error state because of the return above.
        if(state.isLoading) {
            LoadingIndicator()
        }
    }
}

/**
 * This preview renders the screen with a default state and callbacks that do nothing.
 */
@Composable
private fun SettingsKidsScreenPreview() {
    SettingsKidsScreen(
        state = KidsProfilesScreenState(),
        action = {},
        onDebugClick = {},
    )
}
