/*
 * Shows the paywall in the Compose preview with the sample tariffs list, with index 2 given as the
 * selected item.
 */
package com.belroro.compose.purchase.composables.subscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.purchase.composables.paywall.tariffs
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.repositories.models.Product

@Preview
@Composable
fun PurchaseProductPaywallPreview() {
    // Renders through PurchaseProductPaywall, so the phone or tablet layout depends on
    // LocalDeviceConfig in the preview. The trailing empty lambda ignores purchase clicks.
    PurchaseProductPaywall(
        state = PurchaseProductScreenData.Paywall(
            items = tariffs,
            selectedItemIndex = 2,
            assets = Product.Assets.EMPTY,
            trialDays = 0,
            voucherCode = "",
            expiredDate = "",
            startedFrom = PurchaseProductInitState.Unknown
        )
    ) { }
}
