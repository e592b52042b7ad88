/*
 * Draws one episode tile for the player's list: a fixed-width column with an image card on top and
 * two single-line texts under it. The caller owns which episode is selected and passes it in as
 * isSelected. Only the card's border depends on it. A click hands back the same Episode instance
 * the tile was drawn from, so the list can update its selection and recompose with the new flag.
 */
package com.belroro.compose.player.composables.lists

import com.belroro.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.Episode
import com.belroro.widget.compose.theme.ColorAccent
import com.belroro.widget.compose.theme.ColorKnockout
import com.belroro.widget.compose.theme.ColorLight
import com.belroro.widget.compose.theme.TypeDescription
import com.belroro.widget.compose.theme.TypeTitle
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

@Composable
fun PlayerEpisodeItem(
    model: Episode,
    isSelected: Boolean,
    onClick: (Episode) -> Unit,
    modifier: Modifier = Modifier
) {
    // Column width comes from a dimension resource, and the Card's fillMaxWidth matches it, so the
    // image and both texts line up on the same width.
    Column(
        modifier = modifier.width(dimensionResource(id = R.dimen.dpPlayerEpisodeWidth)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val dpCornerRadius = dimensionResource(id = R.dimen.dpCornerRadius)
        // One shape is shared by the Card's background, its content clipping and its border, so
        // all three follow the same rounded corners.
        val shape = RoundedCornerShape(dpCornerRadius)
        // Selected episodes get a gradient accent border
        val border = if (isSelected) {
            // With no start or end offsets, linearGradient runs across the card's bounds from
            // top-left to bottom-right, fading from full accent to 40% alpha; a null border means
            // the Card draws none.
            BorderStroke(
                width = dimensionResource(id = R.dimen.dpSelectedBorderWidth),
                brush = Brush.linearGradient(
                    colors = listOf(
                        ColorAccent,
                        ColorAccent.copy(alpha = 0.4f)
                    )
                )
            )
        } else null
        // remember is keyed on both onClick and model, so the click lambda is rebuilt only when
        // either changes and stays the same object across other recompositions; elevation 0 keeps
        // the card flat with no shadow.
        Card(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(dimensionResource(id = R.dimen.dpEpisodeHeight))
                .clickableRippleBounds(
                    bounded = false,
                    onClick = remember(onClick, model) { { onClick(model) } }
                ),
            shape = shape,
            backgroundColor = ColorKnockout,
            elevation = 0.dp,
            border = border,
        ) {
            // The url is empty when the episode has no freeze frame. Crop fills
            // the whole card regardless of the image's aspect ratio.
            UrlImage(
                url = model.assets.freezeFrame,
                modifier = Modifier.fillMaxSize(fraction = 1f),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.placeholder_episode_landscape,
            )
        }
        // Both texts are cut to one line with an ellipsis, so long titles never change the tile's
        // height; the top padding separates the title from the card.
        Text(
            text = model.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.TypeTitle,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.dpPlayerEpisodePadding)
            )
        )
        // TextStyle.copy takes color as its first parameter, so this is the description style
        // recoloured to ColorLight.
        Text(
            text = model.originalTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.TypeDescription.copy(ColorLight)
        )
    }
}
