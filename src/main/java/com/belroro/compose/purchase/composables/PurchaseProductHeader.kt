/*
 * Draws a fixed-height header bar with an optional back button on the left, an optional close
 * button on the right, and a centered row in between. The row shows either a tinted logo or the
 * icons from `state.items`, with thin dividers between them and one icon highlighted. The caller
 * chooses what appears through `PurchaseProductRootData` and gets back and close taps through the
 * two callbacks. A preview renders it with sample data.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.compose.purchase.states.PurchaseProductRootData
import com.belroro.compose.purchase.states.defaultItems
import com.belroro.widget.compose.theme.ActiveColor
import com.belroro.widget.compose.theme.InactiveColor
import com.belroro.widget.compose.widget.buttons.BackButton
import com.belroro.widget.compose.widget.buttons.ButtonClose

@Composable
fun PurchaseProductHeader(
    state: PurchaseProductRootData,
    modifier: Modifier,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.purchase_header_height))
    ) {
        // All three references are created on every composition, even when the back or close
        // button is hidden and its reference is left unused.
        val (back, close, itemsContainer) = createRefs()

        val borderColor = ActiveColor
        val defaultColor = InactiveColor

        // The back button is composed only when `showBack` is true; otherwise the left side stays
        // empty.
        if (state.showBack)
            BackButton(
                modifier = Modifier.constrainAs(back) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
                onClick = onBackClick
            )

        // The row is linked to all four parent edges, so it is centered across the whole header.
        // The buttons are not linked to it, so wide content can sit under them.
        Row(
            modifier = Modifier.constrainAs(itemsContainer) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                top.linkTo(parent.top)
            },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (state.showLogo) {
                // The logo takes 55% of the row's width and uses the active color.
                Icon(
                    modifier = Modifier.fillMaxWidth(0.55f),
                    painter = painterResource(R.drawable.ic_splash),
                    contentDescription = null,
                    tint = borderColor,
                )
            } else {
                // The index is clamped against the size of `defaultItems`, not `state.items`. For
                // example, if `defaultItems` held four entries, 7 would become 3 and -1 would
                // become 0.
                val highlightedIndex = state.highlightedIndex.coerceIn(0, defaultItems.size - 1)

                state.items.forEachIndexed { index, item ->
                    val iconColor = if (index == highlightedIndex) {
                        borderColor
                    } else {
                        defaultColor
                    }

                    Icon(
                        modifier = Modifier.size(dimensionResource(R.dimen.purchase_header_item_icon_size)),
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        tint = iconColor
                    )

                    // Dividers go only between icons. With three items, one follows index 0 and
                    // one follows index 1, but none follows the last.
                    if (index < state.items.size - 1) {
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(R.dimen.purchase_list_item_divider_padding_start))
                                .width(dimensionResource(R.dimen.purchase_list_item_divider_width))
                                .height(dimensionResource(R.dimen.purchase_list_item_divider_height))
                                .background(defaultColor)
                        )
                    }
                }

            }
        }

        // The close button is pinned to the right edge and vertically centered. It appears only
        // when `showClose` is true.
        if (state.showClose)
            ButtonClose(
                modifier = Modifier.constrainAs(close) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = onCloseClick
            )
    }
}

/**
 * Sample state for the preview: both buttons shown, the item row instead of the logo, and index 2
 * highlighted (the third icon).
 */
val defaultRootData =
    PurchaseProductRootData(
        showClose = true,
        showBack = true,
        showLogo = false,
        background = null,
        highlightedIndex = 2
    )

@Preview
@Composable
fun PurchaseProductHeaderPreview() {
    // The top padding offsets the header inside the preview frame.
    PurchaseProductHeader(
        modifier = Modifier.padding(top = 32.dp),
        state = defaultRootData,
        onBackClick = {},
        onCloseClick = {},
    )
}
