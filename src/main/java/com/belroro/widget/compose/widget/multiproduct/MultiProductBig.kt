/*
 * Draws product cards for an HboProductItem. ProductCard builds a rounded, zero-elevation Card
 * whose background and ripple depend on whether the product is purchased, and fills it with
 * ProductWithDecoration. ProductWithDecoration stacks an optional DimmedBackground, shown only for
 * highlighted products, behind a column with the title, an icon and the description.
 * ProductDetails is a separate layout that shows the title and price on one row with the
 * description below.
 */
package com.belroro.widget.compose.widget.multiproduct

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.R
import com.belroro.widget.compose.theme.PurchasedCardBackground
import com.belroro.widget.compose.theme.SecondaryContent
import com.belroro.widget.compose.theme.descriptionStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * The caller's modifier comes before fillMaxWidth, so any padding it carries sits outside the
 * tinted area. The box is the width of its parent and a fixed height from dp_200, filled with
 * SecondaryContent at 20% alpha.
 */
@Composable
fun DimmedBackground(modifier: Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_200))
            .background(
                color = SecondaryContent.copy(0.2f),
                shape = RectangleShape
            )
    )
}

/**
 * Clickable card around a product; clicking is disabled once the product is purchased.
 */
@Composable
fun ProductCard(
    model: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier,
    background: Color = if (model.isPurchased) PurchasedCardBackground else SecondaryContent.copy(alpha = 0.16f)
) {
    // The same shape is used for the clip and for the Card, so the clipped content and the card's
    // background have matching corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16))
    // clip comes before clickableRippleBounds in the chain, so anything drawn by the click
    // modifier is clipped to the rounded corners.
    val cardModifier = modifier
        .widthIn(min = dimensionResource(2131166419))
        .wrapContentHeight()
        .clip(shape)

    // Elevation is 0.dp, so the card casts no shadow, and only the background colour sets it apart
    // from the screen.
    Card(
        modifier = cardModifier.clickableRippleBounds(
            showRipple = !model.isPurchased,
            onClick = { onCardClick(model) }
        ),
        shape = shape,
        backgroundColor = background,
        elevation = 0.dp,
    ) { ProductWithDecoration(model) }
}

/**
 * Displays the product's title, price and description.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ProductDetails(
    model: HboProductItem,
    modifier: Modifier = Modifier
) {
    // The positional padding values are start, top, end and bottom, so the start inset is dp_18
    // and the other three sides are dp_10.
    Column(
        modifier = Modifier.padding(
            dimensionResource(R.dimen.dp_18),
            dimensionResource(R.dimen.dp_10),
            dimensionResource(R.dimen.dp_10),
            dimensionResource(R.dimen.dp_10)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween puts the title at the start edge and the price at the end edge, with any
        // free space between them.
        Row(modifier = (Modifier.fillMaxWidth()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = model.title,
                style = Typography.titleStyle
            )
            Text(
                text = model.priceText,
                style = Typography.titleStyle
            )
        }
        // The description style's colour is replaced with SecondaryContent, so it sets off the
        // title and price above it.
        Text(text = model.description,
            style = Typography.descriptionStyle.copy(color = SecondaryContent))
    }

}

@Composable
@Suppress("UNUSED_PARAMETER")
fun ProductWithDecoration(model: HboProductItem, modifier: Modifier = Modifier) {
    // Box stacks its children in the order they are declared, so the dimmed background is drawn
    // behind the Column.
    Box(contentAlignment = Alignment.Center) {
        if (model.isHighlighted) {
            // The end padding of dp_10 makes the tint stop dp_10 short of the card's end edge.
            DimmedBackground(Modifier.padding(
                start = (0.dp),
                top = (0.dp),
                end = dimensionResource(R.dimen.dp_10),
                bottom = (0.dp)
            ))
        }
        // The two paddings add up: the first gives start dp_29 and end dp_10, and the second adds
        // dp_10 at the top and bottom.
        Column(
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.dp_29),
                    (0.dp),
                    dimensionResource(R.dimen.dp_10),
                    (0.dp)
                )
                .padding(vertical = dimensionResource(R.dimen.dp_10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = (Modifier.fillMaxWidth()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = model.title,
                    style = Typography.titleStyle
                )
                // contentDescription is null, so accessibility services skip this icon as
                // decoration.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = 2131231447
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_20))
                )
            }
            // With a single child, SpaceBetween places the description at the start of the row.
            Row(
                modifier = (Modifier.fillMaxWidth()),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = model.description,
                    style = Typography.descriptionStyle.copy(color = SecondaryContent))
            }
        }
    }
}
