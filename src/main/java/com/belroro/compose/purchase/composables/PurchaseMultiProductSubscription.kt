/*
 * Draws one subscription product as a flat card with rounded corners. The card body comes from
 * ProductDetailsContent, and a tap reports the same model through onCardClick only while it is not
 * purchased.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.theme.CardBase
import com.belroro.widget.compose.theme.CardTint
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun PurchaseMultiProductSubscription(
    model: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is used for both the clip and the Card. Because the clip comes before the
    // clickable modifier, the ripple stays inside the rounded corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.hbo_go_corner_radius_2))
    // The card colour is CardBase at 0.88 alpha drawn over CardTint at 0.24 alpha. The result has
    // alpha 0.88 + 0.24 × 0.12 ≈ 0.91.
    val cardColor = CardBase.copy(alpha = 0.88f).compositeOver(CardTint.copy(alpha = 0.24f))
    Card(
        modifier = modifier
            .widthIn(min = dimensionResource(R.dimen.hbo_go_product_card_min_width))
            .wrapContentHeight()
            .clip(shape)
            // Already purchased products are not clickable
            .then(if (!model.isPurchased) Modifier.clickableRippleBounds { onCardClick(model) } else Modifier),
        shape = shape,
        backgroundColor = cardColor,
        elevation = 0.dp
    ) {
        ProductDetailsContent(model)
    }
}
