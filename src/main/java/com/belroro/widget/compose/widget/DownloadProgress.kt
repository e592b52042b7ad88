/*
 * Draws circular download progress: a full ring in the track colour, then an arc in the progress
 * colour running clockwise from the top.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.DownloadProgressColor
import com.belroro.widget.compose.theme.DownloadTrackColor

@Composable
fun DownloadProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    trackColor: Color = DownloadTrackColor,
    progressColor: Color = DownloadProgressColor,
    strokeWidth: Dp = 1.dp
) {
    // Maps the 0..1 progress to degrees, so 0.25 gives 90. The value is not clamped.
    val sweep = progress * 360f
    val density = LocalDensity.current
    // The stroke width is converted to pixels once and remembered. Round caps extend each arc end
    // by half the stroke width.
    val stroke = remember { Stroke(width = density.run { strokeWidth.toPx() }, cap = StrokeCap.Round) }

    Canvas(modifier = modifier.fillMaxSize()) {
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = stroke
        )
        // -90 degrees starts the arc at twelve o'clock. It shares the ring's bounds, so it draws
        // over the track.
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = sweep,
            useCenter = false,
            style = stroke
        )
    }
}
