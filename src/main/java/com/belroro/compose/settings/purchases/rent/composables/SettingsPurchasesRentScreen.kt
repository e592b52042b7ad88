/*
 * Renders the rent details screen from a SettingsPurchasesRentScreenState and keeps no state of
 * its own. Back, refresh and go-to-content inputs are reported through the single action callback.
 * With no network error, a header with back navigation sits above a pull-to-refresh area that
 * holds the purchase card, two detail rows and an optional button. Any other error shows
 * InternetProblem in place of all of it. Side padding is chosen from the device config read during
 * composition.
 */
package com.belroro.compose.settings.purchases.rent.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.R
import com.belroro.compose.settings.purchases.composables.PurchaseActive
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreenAction
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreenState
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.SettingsPurchasesDetailsItem
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

/**
 * The rented purchase: its card, when the rent ends, how long it lasts and the way to its
 * content. Tablets get the wider side padding.
 */
@Composable
fun SettingsPurchasesRentScreen(modifier: Modifier, state: SettingsPurchasesRentScreenState, action: (SettingsPurchasesRentScreenAction) -> Unit) {

    val isTablet = localDeviceConfig().current.isLayoutForTablet

    // Tablets use standard_padding_xxlarge and other layouts use standard_padding_large. The value
    // is applied only to the pull-refresh box, so the header keeps the column's full width.
    val horizontalPadding = when {
        isTablet -> dimensionResource(R.dimen.standard_padding_xxlarge)
        else -> dimensionResource(R.dimen.standard_padding_large)
    }

    // Any error other than NO_ERROR replaces the whole screen, header included, with the error
    // view. Its button sends OnRefresh.
    when (state.networkError ){
        NetErrorType.NO_ERROR ->{

            Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){

                SettingsHeader(onClick = { action.invoke(SettingsPurchasesRentScreenAction.OnBackClick) }, title = stringResource(id = R.string.header_menu_purchases_rent), showIcon = true)

                // The box's enabled flag follows state.isRefreshing, and its onRefresh callback
                // sends OnRefresh to the action handler.
                PullRefreshBox(modifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(), enabled = state.isRefreshing, onRefresh = { action.invoke(SettingsPurchasesRentScreenAction.OnRefresh) }){

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Index 0 is passed because only this one purchase is shown, and the empty
                        // onClick means tapping the card sends no action.
                        PurchaseActive(index = 0, item = state.data, onClick = {})
                        // The title comes from state.rentEndTitle, and the subtitle is
                        // state.data.dateTill formatted with the shared PurchaseEntity.dateFormat.
                        SettingsPurchasesDetailsItem(
                            title = state.rentEndTitle,
                            subtitle = PurchaseEntity.dateFormat.format(state.data.dateTill),
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.tiny_default_padding)),
                        )
                        // Here the roles swap: the purchase's duration text is the title and
                        // state.rentDurationMemo is the subtitle.
                        SettingsPurchasesDetailsItem(
                            title = state.data.duration,
                            subtitle = state.rentDurationMemo,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.tiny_default_padding)),
                        )
                        // The button appears once a refresh has found the rented video.
                        if (state.buttonVisible) {
                            // The click sends the displayed button text inside OnGotoContentClick,
                            // so the handler receives the same label the user saw.
                            PrimaryButton(
                                text = state.buttonText,
                                onClick = { action(SettingsPurchasesRentScreenAction.OnGotoContentClick(state.buttonText)) },
                                modifier = Modifier.padding(top = dimensionResource(R.dimen.standard_padding_large)),
                            )
                        }
                    }
                }
            }
        }
        else -> InternetProblem(onRefresh = { action(SettingsPurchasesRentScreenAction.OnRefresh) }, type = state.networkError)
    }
}
