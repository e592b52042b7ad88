/*
 * Draws one partner item as a fixed-size, tappable card in a horizontal line, showing the item's
 * poster and falling back to its title when the image fails. The card's width, height and corner
 * radius come from dimension resources. A ripple covers the whole card, and a tap hands the same
 * model back through onClick, which does nothing by default.
 */
package com.belroro.compose.search.composables.lines

import com.belroro.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.bodySmallBold
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

/**
 * The width and height are added after the caller's modifier, so the card's size always comes from
 * the resources and not from the caller.
 */
@Composable
fun TvChannelLineItem(
    model: GeneralPartnerItem,
    modifier: Modifier = Modifier,
    onClick: (GeneralPartnerItem) -> Unit = {},
) {
    // With zero elevation and no border, the card is flat and is set apart only by CardBackground
    // and its rounded corners.
    Card(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.line_rich_content_width))
            .height(dimensionResource(id = R.dimen.line_rich_content_height))
            .clickableRippleBounds(true) { onClick(model) },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.generic_corner_radius)),
        backgroundColor = CardBackground,
        elevation = 0.dp,
        border = null
    ) {
        Box(
            modifier = Modifier
        ) {
            // FillBounds stretches the poster to the card's exact width and height without keeping
            // its aspect ratio, so the image is never cropped but may look distorted.
            UrlImageWithPlaceholder(
                url = model.poster,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.FillBounds,
                errorPlaceholder = {
                    // Shown in place of the poster when it cannot be loaded
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The title is capped at two lines and ends in an ellipsis, so long titles
                        // fit the fixed card height.
                        Text(
                            text = model.title,
                            style = Typography.bodySmallBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            )
        }
    }
}
