/*
 * Draws one collection tile in a search line. When the model reports it is empty, it draws a bare
 * box clipped with TopClippedShape(2) and filled with cardBackground. Otherwise it draws a
 * fixed-width StackLayout in the collection's color, with the poster image inside. Clicks are
 * wired only on the poster image, and they pass the same model back to onClick.
 */
package com.belroro.compose.search.composables.lines

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.VideoCollectionLineItem
import com.belroro.widget.compose.theme.cardBackground
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.layouts.StackLayout
import com.belroro.widget.compose.widget.utils.TopClippedShape
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
internal fun CollectionLineItem(
    model: VideoCollectionLineItem,
    modifier: Modifier = Modifier,
    onClick: (VideoCollectionLineItem) -> Unit = {}
) {
    // The empty box sets no width or aspect ratio of its own, so its size comes only from the
    // caller's modifier.
    if (model.isEmpty()) {
        Box(
            modifier = modifier
                .clip(TopClippedShape(2))
                .background(cardBackground)
        )
    } else {
        // Height follows from width through aspectRatio(1.5f): a 150dp-wide tile would be 100dp
        // tall, which matches the 3x2 poster it holds.
        StackLayout(
            modifier = modifier
                .width(dimensionResource(id = R.dimen.item_collection_width))
                .aspectRatio(1.5f),
            color = Color(model.collectionColor)
        ) {
            // The image fills the stack and is cropped to it, with bg_img passed as its
            // placeholder.
            UrlImage(
                url = model.assets.collectionPoster3x2,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableRippleBounds(true, 0.dp, onClick = { onClick(model) }),
                placeholder = R.drawable.bg_img,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
