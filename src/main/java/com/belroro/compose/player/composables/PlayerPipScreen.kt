package com.belroro.compose.player.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.compose.player.ScreenState
import com.belroro.compose.player.composables.components.Player
import com.belroro.widget.compose.theme.PlayerBackground
import com.belroro.widget.compose.theme.overlayText
import com.belroro.widget.compose.widget.RemoteImage
import kotlin.text.Typography

/**
 * Needs BoxScope because both texts use align. Children are drawn in order, so both texts sit on
 * top of the image.
 */
@Composable
private fun BoxScope.CastMode(
    primaryText: String?,
    secondaryText: String?,
    modifier: Modifier,
) {
    RemoteImage(
        url = primaryText,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        placeholder = {},
    )
    Text(
        text = stringResource(2131886266),
        style = Typography.overlayText,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = dimensionResource(2131165917)),
    )
    // Falls back to a default device label when no name is known
    val deviceName = secondaryText.takeUnless { it.isNullOrBlank() }
        ?: stringResource(2131886264)
    // Long device names wrap to two lines, then get an ellipsis. Horizontal and bottom padding use
    // the same dimension.
    Text(
        text = stringResource(2131886263, deviceName),
        style = Typography.overlayText,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = dimensionResource(2131165941))
            .padding(bottom = dimensionResource(2131165941))
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

@Composable
fun PlayerPipScreen(
    state: ScreenState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(PlayerBackground),
    ) {
        // While the cast overlay is visible the player is not composed at all. Only one branch is
        // ever shown.
        if (state.castState.isVisible) {
            // The title is passed as primaryText, which CastMode loads as the image url.
            state.castState.run {
                CastMode(
                    primaryText = title,
                    secondaryText = secondaryText,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        } else {
            Player(
                player = state.player,
                showControls = state.showControls,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Preview
@Composable
private fun PlayerPipScreenPreview() {
    PlayerPipScreen(state = ScreenState())
}
