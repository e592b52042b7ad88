/*
 * Draws the kids profile picker from a KidsProfilesScreenState. It shows either a network-error
 * view with a refresh action, or a centered title above a profile grid whose column count depends
 * on the device config. It keeps no state of its own: every user intent leaves through the single
 * action callback as a ChangeProfileScreenActions value. A loading indicator is added whenever the
 * state says it is loading.
 */
package com.belroro.compose.settings.kids.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.R
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.h2
import com.belroro.widget.compose.theme.themeLetterSpacing
import com.belroro.dialogs.LoadingIndicator
import com.belroro.widget.compose.widget.layouts.ProfilesGridLayout
import com.belroro.widget.compose.widget.ProfileItem
import com.belroro.compose.settings.kids.ChangeProfileScreenActions
import com.belroro.widget.compose.widget.InternetProblem

/**
 * The caller owns the state and handles the Refresh and ProfileClick actions. The modifier is
 * applied only to the grid column, so it must be non-null whenever there is no network error.
 */
@Composable
internal fun KidsProfilesScreenContent(
    modifier: Modifier?,
    state: KidsProfilesScreenState,
    action: (ChangeProfileScreenActions) -> Unit,
    onDebugClick: () -> Unit
) {
    val isPhone = LocalDeviceConfig.current.isPhone
    val isWide = LocalDeviceConfig.current.isWide
    // The phone check comes first, so a device reporting both phone and wide gets 2 columns. A
    // wide non-phone puts every profile in one row, so 5 profiles give 5 columns; any other device
    // gets 4.
    val cols = when {
        isPhone -> 2
        isWide -> state.profiles.size
        else -> 4
    }
    // Any error type other than NO_ERROR replaces both the title and the grid.
    if(state.networkError != NetErrorType.NO_ERROR){
        InternetProblem(
            onRefresh = { action(ChangeProfileScreenActions.Refresh) },
            type = state.networkError,
        )
    } else {
        Column(
            modifier = modifier!!.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is capped at one line and ends in an ellipsis if it is too long.
            Text(
                text = stringResource(id = R.string.ada_profile_carousal_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.belroro_margin_xxlarge)),
                style = Typography.h2,
                letterSpacing = themeLetterSpacing(0.2),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.belroro_margin_large))
                    .fillMaxWidth()
            ) {
                ProfilesGridLayout(columns = cols) {
                    // Items follow the list order, and each click carries the item's position.
                    state.profiles.forEachIndexed { index, profile ->
                        ProfileItem(
                            model = profile,
                            isSelected = index == state.selectedProfilePosition,
                            height = dimensionResource(R.dimen.logo_size2),
                            onClick = { action(ChangeProfileScreenActions.ProfileClick.OnClick(it, index)) }
                        )
                    }
                }
            }
        }
    }
    // This check sits outside the error branch, so the indicator is emitted alongside either the
    // error view or the grid.
    if(state.isLoading){
        LoadingIndicator()
    }
}
