/*
 * Renders a paywall tariff's per-month price. A struck-through full price comes before it when the
 * tariff has a discount, and a month label follows when the tariff lasts more than one month.
 * PaywallTariffFullPrice reads the device config to choose a layout. On a tablet everything sits
 * in one baseline-aligned row; on a phone the label goes on its own line at the end of a column.
 * The selected flag picks text styles and colors here and is passed to StrokedText, which picks
 * its own colors and draws the slanted line over its text.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.body1
import com.belroro.widget.compose.theme.body2
import com.belroro.widget.compose.theme.button1
import com.belroro.widget.compose.theme.button2
import com.belroro.widget.compose.theme.h5
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.selectedFullPriceColor
import com.belroro.widget.compose.theme.selectedTariffTextColor
import com.belroro.widget.compose.theme.tariffTextColor

import kotlin.text.Typography

@Composable
fun PaywallTariffFullPrice(
        model: SubsMultiTariffEntity,
        selected: Boolean,
        modifier: Modifier = Modifier,
) {
    // isTablet from the device config decides both the text styles below and which of the two
    // layouts is built.
    val bc = localDeviceConfig().current
    // Four cases for the price text: selected tablet uses body1 and selected phone uses body2,
    // both recolored with selectedTariffTextColor; unselected tablet uses h5 and unselected phone
    // uses plain body1, so body1 appears twice and differs only by color.
    val style = when {
        selected && bc.isTablet -> Typography.body1.copy(color = selectedTariffTextColor)
        selected && bc.isTablet.not() -> Typography.body2.copy(color = selectedTariffTextColor)
        selected.not() && bc.isTablet -> Typography.h5
        else -> Typography.body1
    }
    // Only a selected phone gets button1; every other case uses button2, colored
    // selectedTariffTextColor when selected and tariffTextColor otherwise. The tablet branch must
    // come first, because the broader selected branch after it would otherwise also catch tablets.
    val styleTotal = when {
        selected && bc.isTablet -> Typography.button2.copy(color = selectedTariffTextColor)
        selected -> Typography.button1.copy(color = selectedTariffTextColor)
        else -> Typography.button2.copy(color = tariffTextColor)
    }

    // Only an unselected tariff gets the extra top padding; a selected one keeps the caller's
    // modifier unchanged.
    val relative = (if (selected) modifier else modifier.padding(top = dimensionResource(id = 2131165934)))

    Box(modifier = relative) {
        if (bc.isTablet) {
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // The price pair is one baseline-aligned child of the outer row, so the month
                // label beside it lines up with the price text's baseline rather than its top.
                Row(
                        modifier = Modifier.alignByBaseline(),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Emits nothing when the tariff has no discount, so the price then starts the
                    // row.
                    StrokedText(model, selected, Modifier)
                    Text(
                            text = model.pricePerMonth,
                            style = style,
                    )
                }
                // With 1 month or less, no month label is shown.
                if (model.durationMonthsInt > 1) {
                    val monthMessage = R.string.activity_purchase_paywall_single_tariff_month

                    // Start padding keeps a gap between the price and the label, since both sit in
                    // the same row.
                    Text(
                            text = stringResource(id = monthMessage),
                            modifier = Modifier
                                    .alignByBaseline()
                                    .padding(start = dimensionResource(id = 2131165928)),
                            style = styleTotal
                    )
                }
            }
        } else {
            Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment
                        .CenterVertically) {
                    StrokedText(model, selected, Modifier)
                    Text(
                            text = model.pricePerMonth,
                            style = style,
                    )
                }

                // Unlike the tablet branch, the label goes under the price row and is pushed to
                // the column's end edge, so it right-aligns beneath the price.
                if (model.durationMonthsInt > 1) {
                    val label = stringResource(R.string.activity_purchase_paywall_single_tariff_month)

                    Text(
                            text = label,
                            modifier = Modifier.align(Alignment.End),
                            style = styleTotal
                    )
                }
            }
        }

    }
}

@Composable
private fun StrokedText(
        entity: SubsMultiTariffEntity,
        selected: Boolean,
        modifier: Modifier,
) {
    // Without a discount nothing is composed, so callers need no check of their own.
    if (entity.hasDiscount) {
        // A selected full price is h5 in selectedFullPriceColor at 64% alpha; an unselected one is
        // button1 in tariffTextColor.
        val styleTextFullPrice = when {
            selected -> Typography.h5.copy(color = selectedFullPriceColor.copy(alpha = .64f))
            else -> Typography.button1.copy(color = tariffTextColor)
        }
        // Keyed on selected, so the remembered color is rebuilt when the selection changes:
        // selectedFullPriceColor when selected, a fixed literal color otherwise.
        val lineColor = remember(key1 = selected) {
            mutableStateOf(if (selected) selectedFullPriceColor else Color(0xFFFEB52B))
        }
        // Padding comes before drawWithContent, so the draw scope's size covers the text alone and
        // the line does not run into the end gap.
        val modifierForStrokedText = modifier
                .padding(end = dimensionResource(id = 2131165941))
                .drawWithContent {
                    val width = size.width
                    val height = size.height

                    // The text is drawn first so the line lands on top of it.
                    drawContent()

                    // Slanted line across the middle of the text
                    rotate(degrees = -15F, pivot = center) {

                        // The line starts horizontal at half height, from x 0 to the full width,
                        // and is turned -15 degrees about the centre, which tilts it
                        // counterclockwise. For a 60 px wide text each end moves about 30 × sin
                        // 15° ≈ 7.8 px off the middle line, with the right end going up.
                        drawLine(
                                color = lineColor.value,
                                start = Offset(
                                        0.dp.toPx(),
                                        height / 2
                                ),
                                end = Offset(width, height / 2),
                                strokeWidth = 1.dp.toPx()
                        )
                    }
                }

        Text(
                text = entity.fullPrice,
                modifier = modifierForStrokedText,
                style = styleTextFullPrice,
        )
    }
}
