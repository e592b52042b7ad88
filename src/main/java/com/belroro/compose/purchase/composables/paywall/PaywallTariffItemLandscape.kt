/*
 * Draws one tariff card for landscape screens and draws nothing in other orientations. A
 * ConstraintLayout holds the rounded card and an optional badge. The card stacks header, full
 * price, a weighted spacer and an info row, and lays a discount label over its top when the model
 * has a sale discount. The selected flag is passed to every child so the border, background, texts
 * and discount colour follow the selection state.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.ColorDiscount
import com.belroro.widget.compose.theme.ColorSelectedTariffDiscount
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
fun PaywallTariffItemLandscape(model: SubsMultiTariffEntity, selected: Boolean, modifier: Modifier) {
    // This layout is rendered only in landscape configuration
    if (!LocalDeviceConfig.current.isLandscape) return

    val shape = RoundedCornerShape(dimensionResource(R.dimen.corner_base))
    // Keying remember on selected recomputes the colour when selection flips, e.g. true gives
    // ColorSelectedTariffDiscount and false gives ColorDiscount.
    val discountColor = remember(selected) { mutableStateOf(if (selected) ColorSelectedTariffDiscount else ColorDiscount) }

    // defaultMinSize sets a floor only where the incoming constraints leave the size open, so the
    // whole item keeps at least the minimum interactive size.
    ConstraintLayout(modifier = modifier.defaultMinSize(
        minWidth = dimensionResource(R.dimen.minimum_interactive_component_size),
        minHeight = dimensionResource(R.dimen.minimum_interactive_component_size)
    )) {
        val (badgeSmall, card) = createRefs()

        // Clipping comes first, so anything the later modifiers draw is cut to the same rounded
        // shape.
        Box(modifier = Modifier
                .clip(shape)
                .isSelectedBorder(selected, shape, ColorDiscount.copy(alpha = 0.4f))
                .cardBackground(selected)
                .constrainAs(card) {
                    // The card is pinned to the parent's bottom and matches its width, while
                    // wrapContent lets its height follow the Column.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.matchParent
                    height = Dimension.wrapContent
                }
        ) {
            if (model.hasSaleDiscount) {
                // The label takes 85% of the card width and is pushed down by space_triple; offset
                // moves only where it is drawn, so it can overlap the Column beneath.
                DiscountPercentText(model.saleDiscountText, discountColor.value, selected,
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .align(Alignment.TopCenter)
                        .offset(y = dimensionResource(R.dimen.space_triple))
                )
            }

            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.card_inner_padding_half),
                    vertical = dimensionResource(R.dimen.card_inner_padding_vertical)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PaywallTariffHeaderText(model, selected)

                PaywallTariffFullPrice(model, selected)

                // The weighted spacer takes any spare height in the Column, pushing TariffInfoRow
                // to the bottom; with no spare height it collapses to nothing.
                Spacer(modifier = Modifier.weight(2f))

                TariffInfoRow(model, selected)
            }
        }

        // Whitespace-only or empty badge text skips the badge, so the badgeSmall reference then
        // constrains nothing.
        if (model.badgeText.isNotBlank()) {
            BadgeSmallOutlined(
                text = model.badgeText, selected = selected,
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.card_inner_padding_half))
                    .constrainAs(badgeSmall) {
                        // Linking both the badge's top and bottom to the card's top centres it on
                        // that edge, so half of it sits above the card.
                        top.linkTo(card.top)
                        bottom.linkTo(card.top)
                        end.linkTo(card.end)
                    },
            )
        }
    }
}
