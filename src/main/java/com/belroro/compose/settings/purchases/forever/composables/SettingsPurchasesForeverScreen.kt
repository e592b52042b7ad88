/*
 * Draws a single purchase's detail page from a state object and reports every user intent through
 * one action callback. If the state holds any network error, only the retry view is composed.
 * Otherwise a header with a back control sits above a pull-to-refresh area. That area holds one
 * purchase card and, when the state asks for it, a button that leads to the purchase's content.
 * Retrying from the error view and pulling to refresh both send the same OnRefresh action.
 */
package com.belroro.compose.settings.purchases.forever.composables

import com.belroro.compose.settings.purchases.composables.PurchaseActive
import com.belroro.widget.compose.widget.buttons.PrimaryButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.R
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverScreenAction
import com.belroro.compose.settings.purchases.forever.SettingsPurchasesForeverScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
fun SettingsPurchasesForeverScreen(
    modifier: Modifier,
    state: SettingsPurchasesForeverScreenState,
    action: (SettingsPurchasesForeverScreenAction) -> Unit
) {
    val config = LocalDeviceConfig.current
    val isTablet = config.isTablet
    val isPortrait = config.isPortrait
    // Side padding follows the device type: tablets get the tablet dimension and everything else
    // gets the phone dimension.
    val horizontal =
        dimensionResource(id = if (isTablet) R.dimen.side_screen_padding_tablet else R.dimen.side_screen_padding_phone)

    val networkError = state.networkError
    // Any value other than NO_ERROR replaces the whole screen, so neither the header nor the card
    // is composed while the error view shows.
    if (networkError != NetErrorType.NO_ERROR)
        InternetProblem(
            onRefresh = { action(SettingsPurchasesForeverScreenAction.OnRefresh) },
            type = state.networkError,
        )
    else
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SettingsHeader(
                onClick = { action(SettingsPurchasesForeverScreenAction.OnBackClick) },
                title = stringResource(id = R.string.tar_purchases),
                showIcon = true,
            )
            // The horizontal padding applies only here, so the header keeps the full width of the
            // caller's modifier while the card and button are inset.
            PullRefreshBox(
                modifier = Modifier
                    .padding(horizontal = horizontal)
                    .fillMaxWidth(),
                onRefresh = { action(SettingsPurchasesForeverScreenAction.OnRefresh) },
                enabled = state.isRefreshing,
                content = {
                    // The purchase card, then the way to its content once one has been found.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Index is fixed at 0 because only one item is shown, and the empty
                        // onClick means tapping the card sends no action.
                        PurchaseActive(index = 0, item = state.data, onClick = {})
                        if (state.buttonVisible) {
                            // The action carries the button's own label, so the handler gets
                            // exactly the text the user saw. The top spacing reuses the phone
                            // padding on tablets too.
                            PrimaryButton(
                                text = state.buttonText,
                                onClick = { action(SettingsPurchasesForeverScreenAction.OnGotoContentClick(state.buttonText)) },
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.side_screen_padding_phone)),
                            )
                        }
                    }
                },
            )
        }
}
