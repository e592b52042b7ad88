/*
 * Draws one subscription tariff as a row: an optional badge, then, for tariffs longer than a
 * month, the per-month price and a plural month label. TariffInfoRow picks both text styles from
 * the selection state. It passes that state and the sale flag to BadgeResolve, which picks the
 * badge colors. A preview puts the sample tariffs in an adaptive grid where a remembered index
 * marks which cell is selected.
 */
package com.belroro.compose.purchase.composables.paywall

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.belroro.compose.purchase.R
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.accent
import com.belroro.widget.compose.theme.boldStyle
import com.belroro.widget.compose.theme.mutedText
import com.belroro.widget.compose.theme.primaryText
import com.belroro.widget.compose.theme.regularStyle
import com.belroro.widget.compose.theme.secondaryText
import com.belroro.widget.compose.theme.surfaceMuted
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.repositories.models.Badge as BadgeModel
import androidx.compose.foundation.selection.selectable

import kotlin.text.Typography

@Composable
private fun BadgeResolve(
    isSelected: Boolean,
    isSpecialOffer: Boolean,
    badgeContent: String,
    modifier: Modifier
) {
    // Remembered with both flags as keys, so the color is worked out again only when one of them
    // changes. Either flag gives the accent background, and only a row that is neither selected
    // nor on sale gets the muted surface.
    val badgeBackground = remember(isSpecialOffer, isSelected) {
        if (isSpecialOffer || isSelected) {
            accent
        } else {
            surfaceMuted
        }
    }
    // The foreground follows the same rule as the background, so accent badges always carry
    // primary text and muted ones secondary text.
    val badgeColor = remember(isSpecialOffer, isSelected) {
        if (isSpecialOffer || isSelected) {
            primaryText
        } else {
            secondaryText
        }
    }

    // The badge model is built from the chosen text and both colors, in the small style and
    // without a time part.
    Badge(
        model = BadgeModel.valueOf(badgeContent, badgeColor, badgeBackground),
        style = BadgeStyle.Small,
        withTime = false,
        modifier = modifier
    )
}

@Composable
internal fun TariffInfoRow(
    model: SubsMultiTariffEntity,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // Selected rows show the price bold in accent and the label bold in secondary text at 64%
    // alpha; unselected rows use the regular style, with the label in muted text.
    val highlightStyle = if (isSelected) {
        Typography.boldStyle().copy(color = accent)
    } else {
        Typography.regularStyle()
    }
    val openStyle = if (isSelected) {
        Typography.boldStyle().copy(color = secondaryText.copy(alpha = 0.64f))
    } else {
        Typography.regularStyle().copy(color = mutedText)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The sale flag is also passed as the special-offer flag, so a sale badge keeps the accent
        // colors even when its row is not selected.
        val recommended = model.hasSaleDiscount
        // A sale tariff shows a badge even without a badge text. Its sale text wins over the
        // badge text when both apply.
        if (model.badgeText.isNotEmpty() || recommended) {
            BadgeResolve(
                isSelected = isSelected,
                isSpecialOffer = recommended,
                badgeContent = if (recommended) {
                    model.saleDiscountText
                } else {
                    model.badgeText
                },
                modifier = Modifier.padding(end = dimensionResource(R.dimen.base_spacing))
            )
        }

        // One-month tariffs show only the badge. With 3 months, the row shows the month price
        // followed by the plural label for 3.
        if (model.durationMonthsInt > 1) {
            Text(
                text = model.pricePerMonth,
                style = highlightStyle
            )
            // The month count both picks the plural form and fills it in, so a 6-month tariff gets
            // the form for 6 with 6 inserted.
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.small_spacing),
                ),
                text = pluralStringResource(R.plurals.months, model.durationMonthsInt, model.durationMonthsInt),
                style = openStyle,
            )
        }
    }
}

@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun TariffInfoRowPreview(
    @PreviewParameter(TariffListProvider::class) tariffs: List<SubsMultiTariffEntity>
) {
    // The selected index starts at 0 and is held in remembered state, so a click on any cell
    // updates it and every cell recomposes against the new value.
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    // Columns adapt to 150 dp, matching each cell's fixed 150 dp width, and the grid is capped at
    // 400 dp high.
    LazyVerticalGrid(
        modifier = Modifier.height(400.dp),
        columns = GridCells.Adaptive(150.dp)
    ) {
        // Each cell's index is compared with the selected index twice: once for the Box's
        // selectable state and once for the row's styling, so both agree.
        items(tariffs.size) {
            Box(modifier = Modifier
                .width(150.dp)
                .wrapContentHeight()
                .selectable(
                    selected = selectedIndex.intValue == it,
                    onClick = { selectedIndex.intValue = it }
                )
            ) {
                TariffInfoRow(
                    model = tariffs[it],
                    isSelected = it == selectedIndex.intValue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.base_spacing))
                )
            }
        }
    }
}
