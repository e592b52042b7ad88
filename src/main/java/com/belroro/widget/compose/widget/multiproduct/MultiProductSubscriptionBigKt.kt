/*
 * Builds the large subscription card and its parts. subscriptionBigCard wraps
 * SubscriptionProductDetailsContent in a rounded Card and forwards taps to onCardClick with the
 * model. That content delegates to productInfoColumn, which stacks a centered title, a dimmed
 * centered description and a price inside a filled pill. When the item is highlighted, the column
 * also adds subscriptionBannerHeader, a row that places an uppercase thanks string between two
 * thin accent lines. productTitleRow is a separate left-aligned layout with the title and a fixed
 * icon on one line and the description beneath them.
 */
package com.belroro.widget.compose.widget.multiproduct

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.TextLight
import com.belroro.widget.compose.theme.Accent
import com.belroro.widget.compose.theme.TextSecondary
import com.belroro.widget.compose.theme.ButtonText
import com.belroro.widget.compose.theme.ButtonBackground
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * Both side boxes take weight 1f, so they split the width the text leaves over equally and the
 * text sits centred between two lines of equal length.
 */
@Composable
internal fun subscriptionBannerHeader(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This box is a thin horizontal rule: its height is the d_0_16 dimension, and its
        // background is Accent at 40% alpha.
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.pad_xs_small))
                .weight(1f)
                .height(dimensionResource(id = R.dimen.d_0_16))
                .background(Accent.copy(alpha = 0.4f))
        )

        // String.uppercase() in Kotlin uses invariant rules rather than the device locale, so the
        // thanks text is capitalised the same way in every language.
        Text(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.pad_xs)
            ),
            text = stringResource(id = R.string.multi_product_thanks).uppercase(),
            style = Typography.caption,
            color = Accent
        )

        // This box mirrors the left rule, with end padding instead of start padding, so the banner
        // is symmetric.
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.pad_xs_small))
                .weight(1f)
                .height(dimensionResource(id = R.dimen.d_0_16))
                .background(Accent.copy(alpha = 0.4f))
        )
    }
}

/**
 * Unlike the small card, this card always uses CardBackground, whatever the purchase state; only
 * the click flag changes with isPurchased.
 */
@Composable
fun subscriptionBigCard(
    model: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_default))
    // widthIn sets only a minimum, so the card is at least full_big_card_width wide but may grow,
    // and its height follows the content.
    Card(
        modifier = modifier
            .widthIn(min = dimensionResource(id = R.dimen.full_big_card_width))
            .wrapContentHeight()
            .clip(shape)
            .clickableRippleBounds(!model.isPurchased) {
                // Taps pass the card's own model to the caller's handler.
                onCardClick(model)
            },
        shape = shape,
        elevation = 0.dp,
        backgroundColor = CardBackground
    ) {
        SubscriptionProductDetailsContent(
            model = model
        )
    }
}

@Composable
internal fun productTitleRow(
    item: HboProductItem,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .padding(dimensionResource(R.dimen.pad_xs))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the icon to the far end of the row, and the end padding keeps it off
        // the edge, whatever the length of the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = dimensionResource(id = R.dimen.pad_xs),
                    bottom = dimensionResource(id = R.dimen.pad_xxs)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = item.title, style = Typography.label)
            // The icon is always the same drawable, whatever the item; with a null
            // contentDescription, accessibility services treat it as decorative and skip it.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_hbo_max_plus_light),
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_lg)),
                contentDescription = null
            )
        }

        // The first positional parameter of TextStyle.copy is color, so this keeps the body style
        // but draws the description in TextSecondary.
        Text(item.description, style = Typography.body.copy(TextSecondary))
    }
}

/**
 * The column fills all the space it is given and centres each child horizontally.
 */
@Composable
internal fun productInfoColumn(item: HboProductItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.pad_xs)),
            text = item.title,
            style = Typography.title
        )

        // The description is centred and drawn in TextLight at 64% alpha, which makes it dimmer
        // than the title.
        Text(
            item.description,
            textAlign = TextAlign.Center,
            style = Typography.body.copy(TextLight.copy(alpha = 0.64f))
        )

        // The price pill clips to radius_small before its background is drawn, so the
        // ButtonBackground fill has rounded corners; the d_1_68 height stays fixed whatever the
        // text.
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.pad_xs_small))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.d_1_68))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_small)))
                .background(ButtonBackground),
            contentAlignment = Alignment.Center
        ) {
            // A price that is too long is cut to one line with an ellipsis, so it never grows past
            // the fixed height of the pill.
            Text(
                text = item.priceText,
                style = Typography.label.copy(color = ButtonText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The banner is added only for highlighted items, so the card is taller for those items.
        if (item.isHighlighted) {
            subscriptionBannerHeader(Modifier.padding(top = dimensionResource(R.dimen.pad_xs)))
        }
    }
}

/** The subscription's details: name, description, price button and, when highlighted, the banner. */
@Composable
private fun SubscriptionProductDetailsContent(model: HboProductItem) {
    // The pad_xs padding is applied before productInfoColumn's fillMaxSize, so the column fills
    // the card minus that inset on every side.
    productInfoColumn(
        item = model,
        modifier = Modifier.padding(dimensionResource(R.dimen.pad_xs)),
    )
}
