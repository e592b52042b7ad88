/*
 * Draws one subscription product as a small, flat, rounded card. The card shows the title and
 * description cut to one line, or two on wide devices, above the price text. SubscriptionSmallCard
 * picks the background and the click setup from the product's purchase state. It then hands a
 * remembered line-count state to SubscriptionCardContent, which uses that one value for both text
 * blocks.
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.onSurfaceColor
import com.belroro.widget.compose.theme.surfaceColor
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * Renders the card and, on a click, passes the same product it was given back through onCardClick.
 */
@Composable
fun SubscriptionSmallCard(
    subscriptionProduct: HboProductItem,
    onCardClick: (HboProductItem) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = with(subscriptionProduct) {
        // A purchased card uses the surface color at 40% alpha. An unpurchased card lays the
        // surface at 88% over onSurface at 24%, which gives a combined alpha of 0.88 + 0.24 × 0.12
        // ≈ 0.91, so it reads as nearly solid.
        if (this.isPurchased) {
            surfaceColor.copy(0.4f)
        } else {
            surfaceColor.copy(0.88f).compositeOver(onSurfaceColor.copy(0.24f))
        }
    },
) {
    // The same shape clips the ripple and shapes the Card, so touch feedback stays inside the
    // rounded corners.
    val cardShape = RoundedCornerShape(dimensionResource(R.dimen.hbo_global_radius_m))
    val linesContentCount = if (LocalDeviceConfig.current.isWide) 2 else 1
    // This is keyed only on the product, so a new product restarts the count from the current
    // width class, while a width change alone keeps the old count.
    val linesContentState = remember(subscriptionProduct) {
        mutableIntStateOf(linesContentCount)
    }
    // The click lambda is remembered on the product and the callback, so recomposition reuses one
    // instance. The first argument of clickableRippleBounds is true only for unpurchased products.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickableRippleBounds(
                !subscriptionProduct.isPurchased, onClick = remember(subscriptionProduct, onCardClick) {
                    { onCardClick(subscriptionProduct) }
                }
            ),
        shape = cardShape,
        backgroundColor = backgroundColor,
        border = null,
        elevation = 0.dp,
    ) {
        SubscriptionCardContent(
            product = subscriptionProduct,
            linesContentCount = linesContentState,
        )
    }
}

/**
 * Title and description, each cut to [linesContentCount] lines, then the price.
 */
@Composable
private fun SubscriptionCardContent(
    product: HboProductItem,
    linesContentCount: androidx.compose.runtime.MutableIntState,
) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.pad_xs)),
    ) {
        androidx.compose.material.Text(
            text = product.title,
            style = kotlin.text.Typography.label,
            maxLines = linesContentCount.intValue,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        )
        androidx.compose.material.Text(
            text = product.description,
            style = kotlin.text.Typography.body,
            maxLines = linesContentCount.intValue,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        )
        androidx.compose.material.Text(
            text = product.priceText,
            style = kotlin.text.Typography.title,
        )
    }
}
