/*
 * Draws a compact, full-width product card whose background and click behaviour depend on whether
 * the product is already purchased. smallProductCard builds a rounded Card and forwards taps to
 * onCardClick with the same model. It chooses a line limit from the device configuration and keeps
 * it in state keyed to the model. SmallProductCardContent reads that limit to cut the title and
 * description, then shows the price below them in full.
 */
package com.belroro.widget.compose.widget.multiproduct

import com.belroro.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.theme.title
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.PurchasedAccent
import com.belroro.widget.compose.theme.Accent
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * When no backgroundColor is given, a purchased product gets PurchasedAccent at 40% alpha and any
 * other product gets Accent at 16% alpha.
 */
@Composable
fun smallProductCard(
    model: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = if (model.isPurchased) PurchasedAccent.copy(alpha = 0.4f) else Accent.copy(
        alpha = 0.16f
    ),
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_default))
    // Large screens get a limit of 2 lines and others get 1, because remember(model) keeps that
    // value for the current model and creates a new one only when a different model arrives.
    val isLargeScreen = LocalDeviceConfig.current.isLargeScreen
    // Two text lines on large screens, one otherwise
    val lines = remember(model) { mutableIntStateOf(if (isLargeScreen) 2 else 1) }
    // The shape is clipped before clickableRippleBounds in the modifier chain, so the ripple stays
    // inside the rounded corners; the flag passed is false for purchased products.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickableRippleBounds(!model.isPurchased) {
                // The callback receives the card's own model, so one handler can serve a whole
                // list of cards.
                onCardClick(model)
            },
        shape = shape,
        elevation = 0.dp,
        backgroundColor = backgroundColor
    ) {
        // The MutableIntState itself is passed rather than its int value, so the child reads
        // intValue when it composes.
        SmallProductCardContent(
            product = model,
            textLines = lines
        )
    }
}

/**
 * Title and description, each cut to [textLines] lines, then the price.
 */
@Composable
private fun SmallProductCardContent(
    product: HboProductItem,
    textLines: androidx.compose.runtime.MutableIntState,
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.pad_xs)),
    ) {
        // The title and the description each stop at textLines lines and end with an ellipsis when
        // the text is longer.
        androidx.compose.material.Text(
            text = product.title,
            style = kotlin.text.Typography.label,
            maxLines = textLines.intValue,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        )
        androidx.compose.material.Text(
            text = product.description,
            style = kotlin.text.Typography.body,
            maxLines = textLines.intValue,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        )
        // The price has no line limit or overflow setting, so it always shows in full below the
        // cut text.
        androidx.compose.material.Text(
            text = product.priceText,
            style = kotlin.text.Typography.title,
        )
    }
}
