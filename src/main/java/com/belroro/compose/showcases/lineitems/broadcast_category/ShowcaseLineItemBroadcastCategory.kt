/*
 * Draws one clickable broadcast-category card for a showcase line item. The card is a fixed-size
 * box with rounded corners and a translucent dark fill that holds the category's poster image, or
 * the title in capitals when the image fails to load. A click hands the whole model back through
 * onItemClick. Width, height and corner radius come from dimension resources, so the card's
 * footprint does not depend on the image.
 */
package com.belroro.compose.showcases.lineitems.broadcast_category

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory
import com.belroro.widget.compose.theme.backgroundDark
import com.belroro.widget.compose.theme.bodyText
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

@Composable
fun ShowcaseLineItemBroadcastCategory(
    model: ShowcaseLineItemBroadcastCategory,
    onItemClick: (ShowcaseLineItemBroadcastCategory) -> Unit,
    modifier: Modifier
) {
    // The click handling is chained first onto the caller's modifier, ahead of size, clip and
    // background. The background comes after the clip, so it is drawn inside the rounded shape and
    // shows rounded corners even though it is given RectangleShape.
    Box(
        modifier = modifier.clickableRippleBounds {
            // The callback gets the whole model, so the caller decides what a click on this
            // category means.
            onItemClick(model)
        }
            .width(dimensionResource(R.dimen.showcase_broadcast_category_width))
            .height(dimensionResource(R.dimen.showcase_broadcast_category_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.showcase_broadcast_category_shape_corners_radius)))
            .background(color = backgroundDark.copy(alpha = 0.8f), shape = RectangleShape)
        , contentAlignment = Alignment.TopStart
    ) {
        // Without a cover the card shows the category title instead.
        UrlImageWithPlaceholder(
            url = model.assets.poster,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Fit,
            errorPlaceholder = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The title is upper-cased and kept to one line, so "Бокс" shows as "БОКС" and
                    // a long title ends in an ellipsis.
                    Text(
                        text = model.title.uppercase(),
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.padding_medium),
                            vertical = dimensionResource(R.dimen.padding_medium)
                        ),
                        style = Typography.bodyText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        )
    }
}

@Preview
@Composable
private fun ShowcaseLineItemBroadcastGenrePreview() {
    // The preview builds the model with only a title, so every other field takes its default.
    ShowcaseLineItemBroadcastCategory(
        model = ShowcaseLineItemBroadcastCategory(title = "Бокс"),
        onItemClick = { /* no-op */ },
        modifier = Modifier.safeDrawingPadding()
    )
}
