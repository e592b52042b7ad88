/*
 * Holds two casting views: an image loaded from a URL that falls back to a text notice when
 * loading fails, and a panel naming the cast device with a button to stop casting. The panel does
 * not stop casting itself; a click only calls the onStopCast callback supplied by the caller.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.compose.player.CastState
import com.belroro.compose.player.R
import com.belroro.widget.compose.theme.CastBackground
import com.belroro.widget.compose.widget.UrlImageWithErrorContent
import com.belroro.widget.compose.widget.buttons.OutlinedButton

@Composable
internal fun ChromecastImage(url: String, modifier: Modifier) {
    // Crops the image to fill the given bounds. The "Chromecast is on" text is shown when the
    // image fails to load, white with 10dp padding.
    UrlImageWithErrorContent(
        url = url,
        modifier = modifier,
        scale = ContentScale.Crop,
        placeholder = R.drawable.img_placeholder,
        errorContent = {
            Text(
                modifier = Modifier.padding(10.dp),
                text = stringResource(R.string.chromecast_is_on),
                color = Color.White
            )
        }
    )
}

/**
 * Everything inside is centred both ways in a column that fills the surface, so the name and
 * button sit in the middle of the caller's bounds.
 */
@Composable
internal fun ChromecastButton(state: CastState, modifier: Modifier, onStopCast: () -> Unit) {
    // The Surface takes the caller's modifier.
    Surface(
        modifier = modifier,
        color = CastBackground,
        content = {
            Column(
                modifier = Modifier.background(CastBackground).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // When the cast state has no device name (null), the default name string is shown
                // instead, with equal medium padding on every side.
                Text(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_medium),
                        vertical = dimensionResource(id = R.dimen.margin_medium)
                    ),
                    text = state.castDeviceName ?: stringResource(R.string.chromecast_default_name),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
                // The stop callback is passed straight to the button, so each click calls it once
                // with no state of its own.
                OutlinedButton(
                    stringResource(R.string.chromecast_stop),
                    onStopCast,
                    Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    )
}
