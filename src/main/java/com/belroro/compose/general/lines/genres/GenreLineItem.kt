/*
 * Renders one genre tile. An empty model draws a clipped placeholder box with no image and no
 * click handling. Any other model shows its genre cover image inside a StackLayout that gets the
 * model's background colour, and that image reports clicks with the whole model. The item sets no
 * size of its own: the caller gives the size through the modifier, as the preview does with the
 * genre width and height dimension resources.
 */
package com.belroro.compose.general.lines.genres

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.GenresLineItem
import com.belroro.widget.compose.theme.PlaceholderBackgroundColor
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.layouts.StackLayout
import com.belroro.widget.compose.widget.utils.TopClippedShape
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun GenreLineItem(
    model: GenresLineItem,
    modifier: Modifier,
    onClick: (GenresLineItem) -> Unit = {}
) {
    // Placeholder models get no UrlImage and no clickable modifier, so they never call onClick.
    if (model.isEmpty) {
        // The clip comes before the background in the chain, so the placeholder colour is painted
        // only inside the TopClippedShape outline.
        Box(
            modifier = modifier
                .clip(shape = TopClippedShape(2))
                .background(
                    color = PlaceholderBackgroundColor,
                    shape = RectangleShape
                )
        )
    } else {
        // The caller's modifier goes to the StackLayout, not to the image, so size and padding
        // apply to the whole tile.
        StackLayout(
            modifier,
            Color(model.backgroundColor)
        ) {
            val coverUrl = model.assets.genreCover

            // This branch runs only for non-empty models, so the enabled flag given to
            // clickableRippleBounds is always true here. The image's modifier starts from a fresh
            // Modifier rather than the caller's.
            UrlImage(
                url = coverUrl,
                modifier = Modifier
                    .clickableRippleBounds(!model.isEmpty, 0.dp) { onClick(model) },
                placeholder = R.drawable.placeholder_common
            )
        }
    }
}

/**
 * Shows the placeholder state by passing GenresLineItem.EMPTY, sized from the genre item dimension
 * resources and offset 32dp from the top.
 */
@Composable
private fun GenreLineItemPreview() {
    GenreLineItem(
        model = GenresLineItem.EMPTY,
        modifier = Modifier
            .padding(top = 32.dp)
            .width(dimensionResource(R.dimen.size_item_genre_width))
            .height(dimensionResource(R.dimen.size_item_genre_height)),
    )
}
