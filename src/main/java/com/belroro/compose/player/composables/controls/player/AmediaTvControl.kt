/*
 * Lays out the TV playback strip: a full-width row with a looping animated dot and the broadcast
 * label on the left, followed by the play/pause button for the given player. The label group and
 * the trailing spacer both take weight 1f. They therefore split the leftover width equally, which
 * keeps the play/pause button horizontally centred however long the label is.
 */
package com.belroro.compose.player.composables.controls.player

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.media3.common.Player
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belroro.compose.player.composables.components.playPauseButton
import com.belroro.widget.compose.theme.textStyle
import kotlin.text.Typography

@Composable
internal fun TvControl(
    player: Player,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.h_space_2x)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_medium)),
                contentAlignment = Alignment.Center,
            ) {
                // The composition is null until the JSON asset has been loaded, and the animation
                // has nothing to draw until then. Because it is remembered, the asset is not
                // parsed again on each recomposition.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("tv_dot.json"))
                // IterateForever restarts the animation each time it ends, so the dot keeps
                // pulsing for as long as this control stays in composition.
                val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxSize()
                )
            }
            Text(
                text = stringResource(id = R.string.broadcast),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.h_space_1x_4)),
                style = Typography.textStyle(),
            )
        }
        // The button sits between two equally weighted parts, so its own width is taken first and
        // the remaining width is shared by the label group and the spacer.
        playPauseButton(player = player)
        Spacer(modifier = Modifier.weight(1f))
    }
}
