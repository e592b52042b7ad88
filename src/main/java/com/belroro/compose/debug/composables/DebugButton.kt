/*
 * Draws the debug icon as a clickable image tinted white, and calls onClick on each tap.
 */
package com.belroro.compose.debug.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belroro.R

@Composable
fun DebugButton(
    modifier: Modifier,
    size: Float,
    onClick: () -> Unit
) {
    // Tapping anywhere on the image runs onClick, and the caller's modifier comes before the fixed
    // size and click in the chain. The null contentDescription gives accessibility services no
    // label for this image.
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.debug_button),
        contentDescription = null,
        // The button is always drawn at 48.dp; the size argument is not applied.
        modifier = modifier
            .size(48.dp)
            .clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(Color.White),
    )
}
