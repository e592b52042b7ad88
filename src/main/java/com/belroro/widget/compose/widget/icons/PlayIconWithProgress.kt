/*
 * Draws a play icon with a circular progress ring in the accent colour over it, both filling the
 * caller's box, and scales a percentage from 0 to 100 down to the 0 to 1 fraction the ring
 * expects.
 */
package com.belroro.widget.compose.widget.icons

import com.belroro.R

import androidx.annotation.IntRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

import com.belroro.widget.compose.theme.AccentColor

@Composable
fun PlayIconWithProgress(
    @IntRange(from = 0, to = 100) progress: Int,
    modifier: Modifier = Modifier
) {
    // Float division turns the percentage into a fraction, so 45 becomes 0.45 and the ring is
    // drawn about 45% of the way round.
    val progressState = rememberUpdatedState(progress / 100f)
    Box(modifier = modifier) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_play_2),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(1f)
        )
        // Drawn after the image so the ring sits on top, and the transparent track leaves the icon
        // visible where the ring is unfilled.
        CircularProgressIndicator(
            progress = progressState.value,
            modifier = Modifier.fillMaxSize(1f),
            color = AccentColor,
            strokeWidth = dimensionResource(id = R.dimen.d2),
            backgroundColor = Color.Transparent
        )
    }
}
