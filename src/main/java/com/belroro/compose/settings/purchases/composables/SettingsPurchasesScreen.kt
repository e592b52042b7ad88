/*
 * Draws the purchases settings screen and forwards every user event to the caller through one
 * action callback. When the state carries a network error, only the retry view is shown. Otherwise
 * a header and the purchase list are laid out in a column. Purchase taps do not call the action
 * directly: they go into a remembered shared flow whose collector, started once, debounces them
 * before sending OnPurchaseClick.
 */
package com.belroro.compose.settings.purchases.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenAction
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenState
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
@Composable
fun SettingsPurchasesScreen(
    state: SettingsPurchasesScreenState,
    action: (SettingsPurchasesScreenAction) -> Unit
) {
    val context = LocalContext.current
    val deviceParam = LocalDeviceConfig.current
    // Remembered so the collector launched once below keeps reading the same flow across
    // recompositions. The single buffer slot lets tryEmit succeed from the click handler without
    // suspending.
    val tryLimitFlow = remember {
        MutableSharedFlow<PurchaseEntity>(extraBufferCapacity = 1)
    }
    // Tablets get the margin_twelve dimension and other devices get margin_nine, which becomes the
    // list's horizontal padding.
    val marginSmall = when {
        deviceParam.isTablet -> dimensionResource(R.dimen.margin_twelve)
        else -> dimensionResource(R.dimen.margin_nine)
    }

    // Debounce purchase clicks so repeated taps trigger only one action
    LaunchedEffect(Unit) {
        // debounce forwards only the last tap after 500 ms of quiet, so taps on two purchases at 0
        // and 300 ms send just the second one, at about 800 ms.
        tryLimitFlow
            .debounce(500)
            .collect {
                action(SettingsPurchasesScreenAction.OnPurchaseClick(it))
            }
    }

    Surface(
        modifier = Modifier,
        color = BackgroundColor
    ) {
        // Any error replaces the entire screen, header included.
        if (state.networkError != NetErrorType.NO_ERROR) {
            InternetProblem(
                onRefresh = {
                    action(SettingsPurchasesScreenAction.OnRefresh)
                },
                type = state.networkError,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                SettingsHeader(
                    onClick = {
                        action(
                            SettingsPurchasesScreenAction.OnBackClick
                        )
                    },
                    title = context.getString(R.string.purchase_list_title),
                )
                SettingsPurchasesList(
                    state = state,
                    onRefresh = {
                        action(SettingsPurchasesScreenAction.OnRefresh)
                    },
                    onActivePurchaseClick = { purchase ->
                        action(SettingsPurchasesScreenAction.OnActivePurchaseClick(purchase))
                    },
                    onPurchaseClick = { purchase ->
                        tryLimitFlow.tryEmit(purchase)
                    },
                    modifier = Modifier.padding(horizontal = marginSmall),
                )
            }
        }
    }
}

@Composable
@Preview
private fun SettingsPurchasesScreenPreview() {
    // Renders with a default state and a no-op action, so taps do nothing here.
    SettingsPurchasesScreen(
        state = SettingsPurchasesScreenState(),
        action = {}
    )
}
