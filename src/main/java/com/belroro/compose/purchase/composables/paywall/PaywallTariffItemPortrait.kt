/*
 * Draws one subscription tariff card for a portrait paywall, switching its height, padding,
 * discount colour and badge placement on isSelected. A ConstraintLayout holds the card and, only
 * when the card is not selected, a badge pinned to the card's top edge. When the card is selected,
 * the badge moves inside the card next to the price instead. Inside the card, a Row puts the
 * header and tariff info on the left and the full price on the right. An optional discount label
 * is laid over the card, offset by a fraction of the card width.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.PrimaryTextColor
import com.belroro.widget.compose.widget.utils.pxToDp

@Composable
fun PaywallTariffItemPortrait(
    model: SubsMultiTariffEntity,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    run {
        val shape = RoundedCornerShape(dimensionResource(2131165341))
        // Height is applied to the whole ConstraintLayout, so selection resizes both the card area
        // and the space the outside badge can use.
        val itemHeight = if (isSelected)
            dimensionResource(2131166233)
        else
            dimensionResource(2131166234)
        // Keyed on isSelected, so the state is rebuilt with the matching colour whenever selection
        // changes; nothing else here writes to it.
        val discountColor = remember(isSelected) {
            mutableStateOf(if (isSelected) AccentColor else PrimaryTextColor)
        }
        ConstraintLayout(
            modifier = modifier.height(itemHeight).fillMaxWidth(1f)
        ) {
            val (badge, card) = createRefs()
            BoxWithConstraints(
                modifier = Modifier
                    .clip(shape)
                    .isSelectedBorder(isSelected, shape, PrimaryTextColor.copy(alpha = 0.4f))
                    .cardBackground(isSelected)
                    .constrainAs(card) {
                        // The card is pinned to the bottom and start only, which leaves room above
                        // it for the badge that straddles its top edge.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            ) {
                if (model.hasDiscount) {
                    // The offset is a fraction of the card's max width in pixels: 25% when
                    // selected, 30% otherwise. For example, a maxWidth of 800 while selected gives
                    // 200, which pxToDp then converts.
                    val discountStart = pxToDp((constraints.maxWidth * (if (isSelected) 0.25f else 0.3f)).toInt())
                    DiscountPercentText(
                        model.discountText,
                        discountColor.value,
                        isSelected,
                        Modifier.align(Alignment.CenterStart).padding(start = discountStart)
                    )
                }
                // The horizontal inset is shared by both states; only the vertical padding depends
                // on selection.
                val rowPadding = Modifier.padding(horizontal = dimensionResource(2131165922))
                val rowModifier = if (isSelected)
                    rowPadding.padding(vertical = dimensionResource(2131165919))
                else
                    rowPadding.padding(vertical = dimensionResource(2131165941))
                Row(
                    modifier = rowModifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box has no weight, so it is measured first and the Column fills the
                    // remaining width. The inner Spacer pushes TariffInfoRow to the bottom, below
                    // the header.
                    Column(modifier = Modifier.weight(2f)) {
                        PaywallTariffHeaderText(model, isSelected)
                        Spacer(Modifier.weight(2f))
                        TariffInfoRow(model, isSelected, Modifier.wrapContentWidth())
                    }
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // isBlank also treats whitespace-only text as no badge. Selected cards
                        // show the badge here, while unselected ones show it below, on the card's
                        // top edge.
                        if (isSelected && !model.badgeText.isBlank()) {
                            BadgeSmallOutlined(model.badgeText, Modifier.align(Alignment.TopEnd), true)
                        }
                        // The price drops to the bottom end only when a badge exists and the
                        // tariff spans more than one month; otherwise it is centered.
                        PaywallTariffFullPrice(
                            model,
                            isSelected,
                            Modifier.align(
                                if (!model.badgeText.isBlank() && model.durationMonthsInt > 1)
                                    Alignment.BottomEnd
                                else
                                    Alignment.Center
                            )
                        )
                    }
                }
            }
            if (!isSelected && !model.badgeText.isBlank()) {
                // The badge sits centered on the top edge of the card, aligned to its end.
                BadgeSmallOutlined(
                    model.badgeText,
                    Modifier
                        .padding(end = dimensionResource(2131165922))
                        .constrainAs(badge) {
                            top.linkTo(card.top)
                            bottom.linkTo(card.top)
                            end.linkTo(card.end)
                        }
                )
            }
        }
    }
}
