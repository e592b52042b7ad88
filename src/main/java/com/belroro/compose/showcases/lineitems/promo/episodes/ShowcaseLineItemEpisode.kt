/*
 * Draws one episode card at a fixed size; its look and clickability depend on whether the video is
 * published. A published episode gets a tap handler that passes the model to onItemClick, its
 * freeze frame as the poster, a duration label at the bottom end and a centered play icon. An
 * unpublished episode shows a stub image and gets no tap handler. Over the poster, a gradient
 * darkens toward the bottom beneath the labels, and a non-empty model also shows its episode
 * number at the bottom start.
 */
package com.belroro.compose.showcases.lineitems.promo.episodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import com.belroro.R
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemEpisode
import com.belroro.widget.compose.theme.EveryBold10
import com.belroro.widget.compose.theme.EveryBold7
import com.belroro.widget.compose.theme.Night00
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.formatDuration
import com.belroro.widget.compose.widget.gradients.LinearGradientTopBottomTwoColors
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

@Composable
fun ShowcaseLineItemEpisode(
    model: ShowcaseLineItemEpisode,
    onItemClick: (ShowcaseLineItemEpisode) -> Unit,
    modifier: Modifier
) {
    // The click modifier is added through then only for published episodes. Otherwise the plain
    // Modifier adds nothing, so the card has neither a ripple nor a handler.
    Box(
        modifier = modifier
            .width(width = dimensionResource(id = R.dimen.promo_episodes_item_card_width))
            .height(height = dimensionResource(id = R.dimen.promo_episodes_item_card_height))
            .wrapContentSize(Alignment.CenterStart)
            .then(
                if (model.videoPublished) Modifier.clickableRippleBounds { onItemClick(model) }
                else Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // A published episode shows its freeze frame and any other shows the stub image. The
        // choice is remembered until the episode or its publication flag changes.
        val posterLink = remember(model, model.videoPublished) {
            mutableStateOf(
                if (model.videoPublished) model.assets.freezeFrame else model.assets.stub
            )
        }

        // The poster is drawn first, so the gradient and labels that follow sit on top of it. The
        // placeholder shows while the chosen link loads.
        UrlImage(
            url = posterLink.value,
            contentScale = ContentScale.Crop,
            placeholder = R.drawable.drawable_list_item_card_episodes
        )

        // Alpha runs from 0 at the top to 0.6 at the bottom, across the whole card.
        LinearGradientTopBottomTwoColors(
            startColor = Night00.copy(alpha = 0.0f),
            endColor = Night00.copy(alpha = 0.6f),
            modifier = Modifier.fillMaxSize()
        )

        if (model.videoPublished) {
            // durationMs is widened to Long before formatting. The label appears only for
            // published episodes, which is the same condition that adds the click handler and the
            // play icon.
            Text(
                text = formatDuration(model.durationMs.toLong()),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = dimensionResource(id = R.dimen.brand_margin_25),
                        bottom = dimensionResource(id = R.dimen.brand_margin_20)
                    ),
                style = Typography.EveryBold7
            )
        }

        if (!model.isEmpty()) {
            // The number shows for any non-empty model, published or not, as the plain integer
            // text of episodeNumber.
            Text(
                text = model.episodeNumber.toString(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = dimensionResource(id = R.dimen.brand_margin_25),
                        bottom = dimensionResource(id = R.dimen.brand_margin_15)
                    ),
                style = Typography.EveryBold10
            )
        }


        if (model.videoPublished) {
            // The play icon is centered over the poster and has no content description.
            Image(
                modifier = Modifier.align(Alignment.Center),
                imageVector = ImageVector.vectorResource(id = R.drawable.selector_ic_play_24),
                contentDescription = null
            )
        }
    }
}
