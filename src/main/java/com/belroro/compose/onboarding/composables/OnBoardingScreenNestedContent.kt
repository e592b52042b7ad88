/*
 * Shows a media player's video filling the available space, with a centered loading spinner over
 * it while loading, and sends any tap on the area to onClick without a ripple.
 */
package com.belroro.compose.onboarding.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

import com.belroro.widget.compose.theme.LoaderColor
import com.belroro.widget.compose.widget.noRippleClickable

@UnstableApi
@Composable
internal fun onBoardingScreenNestedContent(
    modifier: Modifier?,
    isLoading: Boolean,
    player: Player?,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    
    // A null modifier falls back to the empty Modifier, and taps anywhere in the full-size box
    // call onClick.
    Box(
        modifier = (modifier ?: Modifier).noRippleClickable(onClick).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The player view is recreated whenever the player instance changes
        key(player) {
            // The factory runs once per key, so the player is assigned only when the view is
            // created. A different player instance reaches the view only because the key above
            // recreates it. The caller's modifier is applied to the view as well.
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        this.player = player
                    }
                }, modifier = (modifier ?: Modifier)
            )
        }

        // Declared after the video view, so the Box draws the spinner over it.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(dimensionResource(com.belroro.widget.compose.R.dimen.item_loader_size))
                    .align(Alignment.Center),
                color = LoaderColor
            )
        }
    }
}
