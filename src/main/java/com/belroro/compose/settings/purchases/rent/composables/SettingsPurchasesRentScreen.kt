package com.belroro.compose.settings.purchases.rent.composables

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreenAction
import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.renderInternetProblem

/**
 * Tablets get the wider side padding.
 */
@Composable
fun SettingsPurchasesRentScreen(modifier: Modifier, state: SettingsPurchasesRentScreenState, action: (SettingsPurchasesRentScreenAction) -> Unit) {

    val isTablet = localDeviceConfig().current.isLayoutForTablet
    val isLandscape = localDeviceConfig().current.isLandscape

    val horizontalPadding = when {
        isTablet -> dimensionResource(R.dimen.standard_padding_xxlarge)
        else -> dimensionResource(R.dimen.standard_padding_large)
    }

    // Any error other than NO_ERROR replaces the whole screen, header included, with the error
    // view. Its button sends OnContentErrorClicked.
    when (state.networkError ){
        NetErrorType.NO_ERROR ->{

            Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){

                SettingsHeader(onClick = { action.invoke(SettingsPurchasesRentScreenAction.OnBackClick) }, title = stringResource(id = R.string.header_menu_purchases_rent), showBackButton = true)

                PullRefreshBox(modifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(), enabled = state.refreshing, onRefresh = { action.invoke(SettingsPurchasesRentScreenAction.OnRefresh) }){

                    // Column count is 4 on a tablet in landscape, 3 on a tablet in portrait, 3 on
                    // a phone in landscape and 2 on a phone in portrait.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(
                            if (isTablet) {if (isLandscape) 4 else 3} else {if (isLandscape) 3 else 2}
                        ),
                        contentPadding = PaddingValues(top = dimensionResource(R.dimen.standard_padding_large), bottom = dimensionResource(R.dimen.standard_padding_large), start = 0.dp, end = 0.dp),
                    ){

                        // Keys must be unique within the grid, since Compose throws on duplicate
                        // keys. They also keep each item's state tied to its id across refreshes.
                        items(items = state.svodPurchases.purchases, key = { item -> item.id }){ svodData ->

                            SettingsPurchaseRentItem(data = svodData ,modifier = Modifier.padding(dimensionResource(R.dimen.tiny_default_padding)).fillMaxWidth().combinedClickable(
                                onClick = { action(SettingsPurchasesRentScreenAction.OnSvodPurchaseClick(id = svodData.id)) }
                            ))
                        }
                    }
                }
            }
        }else -> renderInternetProblem(onButtonClicked = {  action(SettingsPurchasesRentScreenAction.OnContentErrorClicked)}, type = state.networkError, isFullScreen = false)
    }
}
