/*
 * Renders one active purchase as a tappable card that shows its type label. Entries flagged isRoot
 * get a capitalized heading above the card, so a list shows one heading per group. Both texts come
 * from the Int.PurchaseTypeText extension applied to item.type. A tap passes the whole entity back
 * through onClick.
 */
package com.belroro.compose.settings.purchases.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.entity.PurchaseEntity
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.labelStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

/**
 * index is only used for the heading's top padding, and onClick receives the same item that was
 * rendered.
 */
@Composable
internal fun PurchaseActive(
    index: Int,
    item: PurchaseEntity,
    onClick: (PurchaseEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Corner radius for the card shape; the clip further down looks up the same dimension again,
    // so both use one radius.
    val rRounded = dimensionResource(id = R.dimen.rounded_corner_4)
    val shape = RoundedCornerShape(rRounded)

    // The caller's modifier is not applied to this column; it is passed to the Card below, so
    // caller sizing or padding affects only the card.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            if (item.isRoot) {
                // Index 0 gets margin_48 above the heading so the first group sits lower, and
                // later headings get margin_16; maxLines 1 with Clip cuts a long label instead of
                // wrapping it.
                Text(
                    modifier = Modifier
                        .padding(top = if (index == 0) dimensionResource(R.dimen.margin_48) else dimensionResource(R.dimen.margin_16))
                        .align(Alignment.CenterHorizontally),
                    text = (item.type).PurchaseTypeText().capitalize(Locale.current),
                    color = TextColor,
                    maxLines = 1,
                    overflow = TextOverflow.Clip,
                    style = Typography.labelStyle
                )
            }
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = dimensionResource(id = R.dimen.margin_8))
                    // Keeps the ripple inside the rounded card.
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.rounded_corner_4)))
                    .clickableRippleBounds { onClick.invoke(item) },
                shape = shape,
                backgroundColor = CardBackgroundColor,
                elevation = 0.dp,
                content = {
                    Column(
                        modifier = Modifier.padding(all = dimensionResource(R.dimen.margin_16)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            Text(
                                text = (item.type).PurchaseTypeText(),
                                color = TextColor,
                                maxLines = 1,
                                overflow = TextOverflow.Clip
                            )
                        }
                    )
                }
            )
        }
    )
}
