/*
 * Draws a fixed-size rounded card for a general search result. A filled card shows a cropped
 * poster, with the age-restriction mark at the top-left and, when the model has one, a badge at
 * the bottom-left. The emptiness check decides both the clickable flag passed to the card and
 * whether any content is drawn, so an empty item shows only the card's shape and background. A
 * click passes the same model back to onClick.
 */
package com.belroro.compose.search.composables.lines

import com.belroro.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.LineItem
import com.belroro.widget.compose.theme.cardBackground
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
internal fun CommonLineItem(
    model: LineItem,
    modifier: Modifier = Modifier,
    onClick: (LineItem) -> Unit = {}
) {
    // One corner-radius resource shapes the card, and the card clips its content to that shape, so
    // the poster gets the same rounded corners.
    val cardShape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
    // Size comes from two dimension resources rather than from the content, so empty and filled
    // cards take the same space. The clickable flag is !model.isEmpty(), so it is false for an
    // empty item. Elevation 0 leaves the card without a shadow.
    Card(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.search_card_width))
            .height(dimensionResource(id = R.dimen.search_card_height))
            .clickableRippleBounds(
                !model.isEmpty(),
                0.dp,
                onClick = { onClick(model) }
            ),
        shape = cardShape,
        backgroundColor = cardBackground,
        elevation = 0.dp
    ) {
        // The empty branch draws nothing, which leaves only the card's background visible.
        if (model.isEmpty()) {
        } else {
            // Children draw in order, so the age mark and the badge paint over the poster. The age
            // mark's resource comes from getStyle(AgeMarkStyle.Small), which must give a vector
            // drawable id for vectorResource. The mark is inset by padding_m at the top-left and
            // has no content description.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // fillMaxSize makes the poster take the card's full size, cropped, with
                // bg_item_placeholder passed as its placeholder.
                UrlImage(
                    url = model.assets.productPoster,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = R.drawable.bg_item_placeholder
                )
                //Show age restriction
                Image(
                    imageVector = ImageVector.vectorResource(model.ageRestrictions.getStyle(AgeMarkStyle.Small)),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = dimensionResource(id = R.dimen.padding_m),
                            top = dimensionResource(id = R.dimen.padding_m),

                            )
                        .width(dimensionResource(id = R.dimen.width_age_mark))
                        .height(dimensionResource(id = R.dimen.height_age_mark))
                )
                //Show badge
                if (model.hasBadge()) {
                    // The badge sits at the bottom-left with the smaller padding_xs inset and is
                    // drawn with withTime set to false. It is skipped entirely when hasBadge()
                    // returns false.
                    Badge(
                        model = model.badge,
                        style = BadgeStyle.Normal,
                        withTime = false,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(
                                start = dimensionResource(id = R.dimen.padding_xs),
                                bottom = dimensionResource(id = R.dimen.padding_xs)
                            )
                    )
                }
            }
        }
    }
}
