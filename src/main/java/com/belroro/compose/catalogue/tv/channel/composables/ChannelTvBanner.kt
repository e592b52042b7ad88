/*
 * Draws a wide banner card for a TV channel: the thumbnail fills a rounded 1.8:1 box, a gradient
 * overlay darkens the bottom and takes clicks, and a bottom row shows the current item's title, an
 * optional season line, and a looping Lottie animation beside a label. The Lottie composition is
 * loaded once and its animated progress drives the indicator. Clicks reach the caller only for
 * non-empty channels.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belroro.repositories.models.TvChannel
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.OverlayDark
import com.belroro.widget.compose.theme.captionMedium
import com.belroro.widget.compose.theme.captionRegular
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * The caller's modifier sets the width; the height follows from the fixed aspect ratio.
 */
@Composable
fun ChannelTvBanner(
    model: TvChannel,
    onItemClick: (TvChannel?) -> Unit,
    modifier: Modifier
) {
    // The composition is remembered, so recompositions do not reload it; its value is null until
    // the asset has loaded.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            assetName = "tv_dot.json"
        )
    )
    // Once loaded, the animation loops with no end.
    val animationState = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )

    // Clipping comes first, so the background and every child are cut to the rounded corners; 1.8f
    // makes the height the width divided by 1.8, e.g. 360 dp wide gives 200 dp tall.
    val boxModifier = modifier.let { mod ->
        mod
            .clip(RoundedCornerShape(dimensionResource(2131165342)))
            .aspectRatio(1.8f)
            .background(
                color = CardBackground,
                shape = RectangleShape
            )
    }

    Box(
        modifier = boxModifier
    ) {
        // Drawn first, so the gradient and text paint over it.
        UrlImage(
            url = model.thumbnail,
            modifier = Modifier.fillMaxSize(),
            placeholder = 2131230863,
        )
        // The gradient runs from fully transparent at the top to OverlayDark at the bottom,
        // keeping the bottom-anchored text readable; the click handler is attached only for a
        // non-empty channel, so an empty model shows no ripple and sends no callback.
        val boxContentModifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(OverlayDark.copy(alpha = 0f), OverlayDark)
                )
            )
            .then(
                if (!model.isEmpty()) Modifier.clickableRippleBounds(cornerRadius = 0.dp, onClick = { onItemClick(model) })
                else Modifier
            )
        // This overlay fills the whole card and is the only clickable layer.
        Box(modifier = boxContentModifier)
        // Anchors the text row to the bottom-left corner, with padding on both sides and below.
        val rowModifier = Modifier
            .align(Alignment.BottomStart)
            .padding(horizontal = dimensionResource(2131166010))
            .padding(bottom = dimensionResource(2131166008))
        Row (
            verticalAlignment = Alignment.CenterVertically,
            modifier = rowModifier
        ){
            // weight(1f) gives the text column all the width left after the indicator row, so long
            // titles are ellipsized rather than pushing the indicator out.
            Column(
                modifier = Modifier.weight(1f)
            ){
                Text(
                    text = model.current.title,
                    style = Typography.captionMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Shown only when the current item has a season; the format string receives the
                // season number, then the episode number.
                if (model.current.hasSeason()) Text(
                    text = stringResource(2131887433, model.current.seasonNumber, model.current.episodeNumber),
                    style = Typography.captionRegular
                )
            }

            val row2Modifier = Modifier.align(Alignment.Bottom)
            Row (modifier = row2Modifier){
                // Padding comes after size, so it shrinks the drawn animation inside the fixed
                // size instead of enlarging it; the progress lambda reads the animated value on
                // each frame.
                LottieAnimation(
                    modifier = Modifier
                        .size(dimensionResource(2131165323))
                        .padding(end = dimensionResource(2131166022))
                        .align(Alignment.CenterVertically),
                    composition = composition.value,
                    progress = {
                        animationState.progress
                    }
                )
                Text(
                    text = stringResource(2131886262),
                    style = Typography.captionMedium
                )
            }
        }
    }
}
