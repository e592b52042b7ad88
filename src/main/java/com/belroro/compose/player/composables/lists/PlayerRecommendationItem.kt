/*
 * Draws one recommendation tile as a fixed-size rounded box whose poster fills it. An age mark
 * sits at the top-start corner and a live badge at the bottom-start, each shown only when its
 * condition holds. Box draws its children in order, so both overlays paint over the poster. A
 * click anywhere hands back the same Recommendation the tile was drawn from.
 */
package com.belroro.compose.player.composables.lists

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.Recommendation
import com.belroro.widget.compose.theme.ColorWeb
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun PlayerRecommendationItem(
    model: Recommendation,
    onClick: (Recommendation) -> Unit,
    modifier: Modifier = Modifier
) {
    val dpCornerRadius = dimensionResource(id = R.dimen.dpCornerRadius)
    // The clip comes before the background, so the ColorWeb fill and everything drawn inside are
    // cut to rounded corners; RectangleShape is enough for the background because the clip already
    // shapes it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .width(dimensionResource(id = R.dimen.dpPlayerEpisodeWidth))
            .height(dimensionResource(id = R.dimen.dpPlayerContentHeight))
            .clip(RoundedCornerShape(dpCornerRadius))
            .background(color = ColorWeb, shape = RectangleShape)
            .clickableRippleBounds(
                bounded = false,
                onClick = remember(onClick, model) { { onClick(model) } }
            )
    ) {
        UrlImage(
            url = model.assets.productPoster,
            modifier = Modifier.fillMaxSize(fraction = 1f),
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.placeholder_poster,
        )
        // The age mark appears only when the id is positive. With an id of 0 or below, the poster
        // shows with no mark. getStyle supplies the drawable resource id for the small mark.
        if (model.id > 0) {
            Image(
                painter = painterResource(id = model.ageRestrictions.getStyle(AgeMarkStyle.Small)),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dpDefaultPadding),
                        top = dimensionResource(id = R.dimen.dpDefaultPadding)
                    )
                    .align(Alignment.TopStart)
            )
        }
        // The live badge is pinned to the bottom-start with start and bottom padding, opposite the
        // top-start age mark, so the two never overlap.
        if (model.hasLiveBroadcast()) {
            Badge(
                model = model.badge,
                style = BadgeStyle.Normal,
                withTime = true,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dpDefaultPadding),
                        bottom = dimensionResource(id = R.dimen.dpDefaultPadding)
                    )
                    .align(Alignment.BottomStart)
            )
        }
    }
}
