/*
 * Shows PaywallTariffFullPrice twice for one discounted tariff, unselected above and selected
 * below, inside a top-padded column. Each copy gets its own background so the two states can be
 * compared side by side.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.selectedTariffBackgroundColor
import com.belroro.widget.compose.theme.tariffBackgroundColor

@Composable
fun PaywallTariffFullPricePreview() {
    // hasDiscount is true so that the struck-through fullPrice is drawn next to the price.
    val entity = SubsMultiTariffEntity(
            id = 12179L,
            pricePerMonth = "249 P",
            duration = "12 месяцев",
            durationInt = 360,
            durationMonthsInt = 1,
            badgeText = "Выгодно",
            isFreeTrialAvailable = false,
            freeTrialText = "",
            payPeriodText = "2999 \u0420",
            trialDays = 0,
            hasSaleDiscount = true,
            saleDiscountText = "Выгода 58%",
            hasDiscount = true,
            discountText = "34%",
            fullPrice = "499 P"
    )
    Column(
            modifier = Modifier.padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // The unselected copy also receives the extra top padding from PaywallTariffFullPrice and
        // sits on a 40% alpha background. Because durationMonthsInt is 1, neither copy shows the
        // month label; a value above 1 would add it.
        PaywallTariffFullPrice(
                model = entity,
                selected = (false),
                modifier = Modifier
                        .background(
                                color = tariffBackgroundColor.copy(alpha = .4f),
                                shape = RectangleShape
                        )
        )

        // Keeps the two states visually apart.
        Spacer(modifier = Modifier.height(32.dp))

        // The selected copy gets no extra top padding, uses selected colors for both texts, and
        // draws the slanted line in selectedFullPriceColor.
        PaywallTariffFullPrice(
                model = (entity
                        ),
                selected = (true),
                modifier = Modifier
                        .background(
                                color = selectedTariffBackgroundColor,
                                shape = RectangleShape
                        )
        )
    }

}
