/*
 * Renders the purchases settings screen: a network-problem view with refresh when the state
 * reports an error, otherwise a header above the purchase list. Every user event becomes a
 * SettingsPurchasesScreenAction passed to the caller's action callback. Active-purchase clicks are
 * not dispatched directly but emitted into a remembered shared flow, which a LaunchedEffect
 * collects with a debounce so a burst of taps yields one click.
 */
package com.belroro.compose.settings.purchases.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.R
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenAction
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenState
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.InternetProblem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

@Composable
fun SettingsPurchasesScreenContent(
    modifier: Modifier,
    state: SettingsPurchasesScreenState,
    action: (SettingsPurchasesScreenAction) -> Unit
) {
    // Remembered so one flow instance outlives recompositions and stays the one the collector
    // reads; with no replay and one extra buffer slot, tryEmit can succeed without suspending.
    val debouncePurchaseFlow = remember {
        MutableSharedFlow<PurchaseEntity>(replay = 0, extraBufferCapacity = 1)
    }

    val deviceConfig = LocalDeviceConfig.current
    val isTablet = deviceConfig.isTablet
    val screenHPadding = if (isTablet) dimensionResource(R.dimen.screen_padding_h_tablet) else dimensionResource(R.dimen.screen_padding_h)

    // Purchases emitted into the flow are debounced before being dispatched as clicks
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs while the composable stays in composition. With a
        // 500 ms debounce, taps at 0, 200 and 400 ms dispatch only the third purchase, at about
        // 900 ms.
        debouncePurchaseFlow
            .debounce(500L)
            .collect { purchase ->
                action(SettingsPurchasesScreenAction.OnPurchaseClick(purchase))
            }
    }

    // Any value other than NO_ERROR replaces the whole screen, header included, and the refresh
    // indicator is always off.
    if (state.networkError != NetErrorType.NO_ERROR) {
        InternetProblem(onRefresh = { action(SettingsPurchasesScreenAction.OnRefresh) }, type = state.networkError, isRefreshing = false)
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingsHeader(onClick = { action(SettingsPurchasesScreenAction.OnBackClick) }, title = stringResource(R.string.setting_item_purchases_title))
            // Plain clicks dispatch at once; active-purchase clicks go through the debounced flow, and
            // tryEmit drops one if the buffer is full.
            SettingsPurchasesList(modifier = Modifier.padding(horizontal = screenHPadding), state = state, onRefresh = { action(SettingsPurchasesScreenAction.OnRefresh) }, onPurchaseClick = { action(SettingsPurchasesScreenAction.OnPurchaseClick(it)) }, onActivePurchaseClick = { debouncePurchaseFlow.tryEmit(it) })
        }
    }
}
