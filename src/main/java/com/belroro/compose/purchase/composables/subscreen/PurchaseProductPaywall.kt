/*
 * Renders the subscription paywall and picks a phone or tablet layout from the device
 * configuration. PurchaseProductPaywall reads LocalDeviceConfig and passes the same Paywall state
 * and purchase callback to one of two layouts. The two layouts differ in padding, title style,
 * width handling and item content. Each layout keeps the chosen tariff in its own saveable state,
 * which the radio group's selection callback fills. The purchase button reports that tariff upward
 * through onPurchaseClick.
 */
package com.belroro.compose.purchase.composables.subscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.R
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.phoneTitle
import com.belroro.widget.compose.theme.subtitle
import com.belroro.widget.compose.theme.tabletTitle
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.layouts.VerticalRadioGroup

import kotlin.text.Typography

/**
 * Holds no state of its own, so selection state lives inside whichever layout is composed. The two
 * branches are separate call sites, so switching between phone and tablet composes the other
 * layout with its own separate selection state.
 */
@Composable
internal fun PurchaseProductPaywall(
    state: PurchaseProductScreenData.Paywall,
    onPurchaseClick: (SubsMultiTariffEntity) -> Unit
) {
    val deviceConfig = LocalDeviceConfig.current
    val isPhone = deviceConfig.isPhone
    // The Box centres the chosen layout within the full screen area.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (isPhone) {
            PurchaseProductPaywallPhone(state, onPurchaseClick)
        } else {
            PurchaseProductPaywallTablet(state, onPurchaseClick)
        }
    }
}

@Composable
internal fun PurchaseProductPaywallTablet(
    paywall: PurchaseProductScreenData.Paywall,
    onPurchaseClick: (SubsMultiTariffEntity) -> Unit
) {
    // Holds the tariff the purchase button will report. It starts as a default-constructed
    // SubsMultiTariffEntity and changes only when VerticalRadioGroup calls onItemSelected.
    // rememberSaveable keeps it across recomposition and, if the type can be saved, across
    // configuration changes.
    var selectedTariff by rememberSaveable { mutableStateOf(SubsMultiTariffEntity()) }
    // Unlike the phone layout, which uses fillMaxSize, this one fills only the width. It uses
    // dp_32 bottom padding and passes fraction 0.6f through to AdaptiveColumn.
    AdaptiveColumn(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dp_24),
                end = dimensionResource(id = R.dimen.dp_24),
                bottom = dimensionResource(id = R.dimen.dp_32)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        fraction = 0.6f
    ) {
        Text(
            text = stringResource(id = R.string.purchase_screen_title),
            style = Typography.tabletTitle(),
        )
        Text(
            text = stringResource(id = R.string.purchase_product_paywall_subtitle),
            style = Typography.subtitle(),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dp_24),
                    bottom = dimensionResource(id = R.dimen.dp_32),
                ),
        )
        // selectedIndex comes from the paywall state, and onItemSelected writes only to the local
        // selectedTariff. A tap therefore never updates the paywall object itself.
        VerticalRadioGroup(
            items = paywall.items,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_8)),
            selectedIndex = paywall.selectedItemIndex,
            onItemSelected = { selectedTariff = it },
            itemContent = ComposableSingletonsPurchaseProductPaywallKt.tariffItemLambdaTwo
        )
        // The lambda reads selectedTariff when the button is clicked, not when it is composed, so
        // the latest selection is the one sent.
        PrimaryButton(
            text = stringResource(id = R.string.purchase_button),
            onClick = { onPurchaseClick(selectedTariff) },
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_40)),
        )
    }
}

@Composable
internal fun PurchaseProductPaywallPhone(
    paywall: PurchaseProductScreenData.Paywall,
    onPurchaseClick: (SubsMultiTariffEntity) -> Unit
) {
    // This state is separate from the tablet layout's state but follows the same default and the
    // same update rule.
    var selectedTariff by rememberSaveable { mutableStateOf(SubsMultiTariffEntity()) }
    // fillMaxSize together with Arrangement.Bottom stacks the title, subtitle, tariffs and button
    // against the bottom edge, above dp_24 padding.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.dp_24),
                end = dimensionResource(id = R.dimen.dp_24),
                bottom = dimensionResource(id = R.dimen.dp_24)
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.purchase_screen_title),
            style = Typography.phoneTitle(),
        )
        Text(
            text = stringResource(id = R.string.purchase_product_paywall_subtitle),
            style = Typography.subtitle(),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dp_17),
                    bottom = dimensionResource(id = R.dimen.dp_24),
                )
        )
        // Wired the same way as the tablet group, except that item content comes from
        // tariffItemLambdaOne.
        VerticalRadioGroup(
            items = paywall.items,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_8)),
            selectedIndex = paywall.selectedItemIndex,
            onItemSelected = { selectedTariff = it },
            itemContent = ComposableSingletonsPurchaseProductPaywallKt.tariffItemLambdaOne
        )
        // Like the tablet button, it sends selectedTariff as read at click time, with dp_24
        // spacing above it instead of dp_40.
        PrimaryButton(
            text = stringResource(id = R.string.purchase_button),
            onClick = { onPurchaseClick(selectedTariff) },
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dp_24)),
        )
    }
}
