/*
 * Draws the play control for a video from a watch progress given in percent. Above 98 percent, it
 * shows an accent-coloured repeat icon. Otherwise, it stacks a white play-outline icon and an
 * accent circular progress ring of the same size, so the ring traces how much has been watched.
 * The outer Box keeps either state centred in a fixed square.
 */
package com.belroro.compose.video.title.composable

import com.belroro.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.belroro.widget.compose.theme.AccentColor

@Composable
internal fun PlayButton(
    progress: Int = 0,
) {
    Box(
        modifier = Modifier.size(dimensionResource(id = R.dimen.spacer_20dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Anything above 98 counts as finished: 99 or 100 shows the repeat icon, while 98 still
        // shows the play icon with an almost full ring.
        if (progress > 98) {
            Icon(
                painter = painterResource(id = R.drawable.ic_repeat),
                contentDescription = null,
                tint = AccentColor,
                modifier = Modifier.size(dimensionResource(id = R.dimen.play_button_icon_size)),
            )
        } else {
            // The icon and the indicator share one size in this Box, and the indicator is drawn
            // second, so the ring sits on top of the play icon.
            Box(
                modifier = Modifier.size(dimensionResource(id = R.dimen.play_button_icon_size)),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play_outline),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.play_button_icon_size)),
                )

                // Dividing by 100f turns the percentage into the fraction the indicator takes, so
                // 35 becomes 0.35 of a full circle.
                CircularProgressIndicator(
                    progress = progress / 100f,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.play_button_icon_size)),
                    color = AccentColor,
                    strokeWidth = dimensionResource(id = R.dimen.play_button_progress_stroke),
                )
            }
        }
    }
}
