/*
 * Draws one product as a card that holds ProductDetailsContent. A purchased item gets a lighter
 * background and no click handling. Any other item reports itself to onCardClick, with a ripple
 * kept inside the rounded shape.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.theme.ColorBlack
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun PurchaseMultiProduct(
    model: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background alpha is 0.24 for a purchased item and 0.6 otherwise. The value is keyed on
    // isPurchased, so it is worked out again only when that flag changes.
    val backgroundColor = remember(model.isPurchased) { mutableStateOf(ColorBlack.copy(alpha = if (model.isPurchased) 0.24f else 0.6f)) }
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_4))
    // The card is at least product_card_min_height tall and grows with its content. Clip comes
    // before the click modifier so the ripple stays inside the corners. Elevation is zero, so no
    // shadow is drawn.
    Card(
        modifier = modifier
            .heightIn(min = dimensionResource(id = R.dimen.product_card_min_height))
            .wrapContentHeight()
            .clip(shape)
            .then(if (!model.isPurchased) Modifier.clickableRippleBounds { onCardClick(model) } else Modifier),
        shape = shape,
        backgroundColor = backgroundColor.value,
        elevation = 0.dp,
        content = { ProductDetailsContent(model = model) }
    )
}
