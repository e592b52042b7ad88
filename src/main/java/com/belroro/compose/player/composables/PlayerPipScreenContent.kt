/*
 * Draws the picture-in-picture player screen as a full-size box on the screen background. The box
 * holds either the local Player, bound to the state's player and playerState, or a cast overlay.
 * That overlay shows a background image, a title and a line naming the connected device. Only
 * castState.show chooses between the two, so the screen switches each time that flag changes in a
 * new state.
 */
package com.belroro.compose.player.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.compose.player.R
import com.belroro.compose.player.ScreenState
import com.belroro.compose.player.composables.components.Player
import com.belroro.widget.compose.theme.ScreenBackground
import com.belroro.widget.compose.theme.h2
import com.belroro.widget.compose.widget.UrlImageWithErrorContent

import kotlin.text.Typography

@Composable
fun PlayerPipScreen(
    state: ScreenState,
    modifier: Modifier = Modifier
) {
    val castState = state.castState
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ScreenBackground,
                shape = RectangleShape
            )
    ) {
        // While the cast overlay is shown, the local Player is not composed at all, and the
        // overlay takes its place.
        if (castState.show) {
            // CastOverlay is a BoxScope extension so that its texts can align to this box's top
            // and bottom edges; the modifier given here reaches only its image.
            CastOverlay(
                imageUrl = castState.background,
                deviceName = castState.castDeviceName,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            Player(
                player = state.player,
                state = state.playerState,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
internal fun BoxScope.CastOverlay(
    imageUrl: String,
    deviceName: String?,
    modifier: Modifier = Modifier
) {
    // The image fills the box and is cropped to it; the trailing lambda is passed as the error
    // content, a cast audio icon with no content description.
    UrlImageWithErrorContent(
        url = imageUrl,
        modifier = modifier,
        scale = ContentScale.Crop,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_cast_audio),
            contentDescription = null
        )
    }

    // The title is pinned to the top centre, 16 dp below the edge, and is drawn over the image.
    Text(
        text = stringResource(id = R.string.cast_to_chromecast),
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = dimensionResource(id = R.dimen.padding_16_dp)),
        style = Typography.h2,
    )

    // A missing or blank device name falls back to the default name
    val deviceNameText = deviceName
        .takeIf { !it.isNullOrBlank() }
        ?: stringResource(id = R.string.chromecast_default_name)

    // The chosen name is the format argument of connected_to, so a name of "  " or null is shown
    // as the default name instead.
    val displayText = stringResource(id = R.string.connected_to, deviceNameText)

    // Both paddings come before fillMaxWidth, so the text spans the width less 24 dp on each side;
    // it is centred and cut with an ellipsis after two lines.
    Text(
        text = displayText,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = dimensionResource(R.dimen.padding_24_dp))
            .padding(bottom = dimensionResource(R.dimen.padding_24_dp))
            .fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = Typography.h2,
    )
}
