/*
 * Stores two composable lambdas that each draw one subscription tariff as a portrait paywall item,
 * giving callers a ready renderer of selection state, tariff, dots flag and modifier.
 */
package com.belroro.compose.purchase.composables.subscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.purchase.composables.paywall.PaywallTariffItemPortrait
import com.belroro.entity.SubsMultiTariffEntity

internal object ComposableSingletonsPurchaseProductPaywallKt {
    /**
     * Passes the tariff, its selection state and the modifier on to the portrait item.
     */
    val tariffItemLambdaOne: @Composable (isSelected: Boolean, item: SubsMultiTariffEntity, isNeedDots: Boolean, modifier: Modifier) -> Unit =
        { isSelected: Boolean, item: SubsMultiTariffEntity, isNeedDots: Boolean, modifier: Modifier ->
            PaywallTariffItemPortrait(model = item, isSelected = isSelected, modifier = modifier)
        }

    /**
     * Renders the same way as tariffItemLambdaOne.
     */
    val tariffItemLambdaTwo: @Composable (isSelected: Boolean, item: SubsMultiTariffEntity, isNeedDots: Boolean, modifier: Modifier) -> Unit =
        { isSelected: Boolean, item: SubsMultiTariffEntity, isNeedDots: Boolean, modifier: Modifier ->
            PaywallTariffItemPortrait(model = item, isSelected = isSelected, modifier = modifier)
        }
}
