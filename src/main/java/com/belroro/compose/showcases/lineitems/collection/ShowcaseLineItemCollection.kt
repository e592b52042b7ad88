/*
 * Draws one collection tile. When the model reports itself empty, the tile is only a clipped,
 * translucent charcoal box with no image and no click handling. Otherwise it is a StackLayout
 * tinted with the collection colour that holds the poster image. A tap on the poster passes the
 * whole model back through onItemClick, so the caller decides what the click does.
 */
package com.belroro.compose.showcases.lineitems.collection

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.layout.ContentScale
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemCollection
import com.belroro.widget.compose.theme.ColorLightCharcoal
import com.belroro.widget.compose.widget.layouts.StackLayout
import com.belroro.widget.compose.widget.utils.TopClippedShape

@Composable
fun CollectionLineItem(
    model: ShowcaseLineItemCollection,
    modifier: Modifier,
    onItemClick: (ShowcaseLineItemCollection) -> Unit,
) {
    // The empty branch adds no width or aspect ratio, so the box takes its size entirely from the
    // modifier the caller passes in.
    if (model.isEmpty()) {
        Box(
            modifier = modifier
                .clip(TopClippedShape(2))
                .background(color = ColorLightCharcoal.copy(alpha = 0.8f), shape = RectangleShape)
        )
    } else {
        // A width of dp162 with aspectRatio(1.5f) gives a height of two thirds of the width, for
        // example 162dp wide and 108dp tall. This matches the 3:2 proportion of the poster it
        // shows.
        StackLayout(
            color = model.collectionColor,
            modifier = modifier
                .width(dimensionResource(id = R.dimen.dp162))
                .aspectRatio(1.5f),
            content = {
                // The item model carries one 3:2 poster, which fills the stacked card.
                UrlImage(
                    url = model.assets.collectionPoster3x2,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableRippleBounds { onItemClick(model) },
                    contentScale = ContentScale.Crop,
                )
            }
        )
    }
}
