/*
 * Draws a vertical progress bar on a Canvas as two round-capped lines of the same stroke width: a
 * full-height track, and over it a fill that grows up from the bottom by the clamped progress
 * fraction.
 */
package com.belroro.widget.compose.widget

import androidx.annotation.FloatRange
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.belroro.widget.R
import com.belroro.widget.compose.widget.utils.toPx

/**
 * A vertical progress bar implementation using Jetpack Compose Canvas
 */
@Composable
@JvmName("VerticalProgress")
fun VerticalProgress(
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    modifier: Modifier = Modifier,
    progressColor: Color,
    backgroundColor: Color = progressColor.copy(alpha = 0.2f),
    strokeWidth: Dp = dimensionResource(R.dimen.progress_stroke_width)
) {
    val widthPx = strokeWidth.toPx()

    Canvas(modifier = modifier) {
        val height = size.height
        // The line sits half a stroke from the left, so the bar's left edge lies at x = 0; the
        // canvas width is never read.
        val centerX = widthPx / 2f

        // Draw background line
        drawLine(
            color = backgroundColor,
            start = Offset(centerX, 0f),
            end = Offset(centerX, height),
            strokeWidth = widthPx,
            cap = StrokeCap.Round
        )

        // Draw progress, progressing from bottom up
        val progressHeight = height * progress.coerceIn(0f, 1f)
        // Drawn after the track so it paints over it. With a height of 200 px and progress 0.25,
        // the fill runs from y = 200 up to y = 150.
        drawLine(
            color = progressColor,
            start = Offset(centerX, height),
            end = Offset(centerX, height - progressHeight),
            strokeWidth = widthPx,
            cap = StrokeCap.Round
        )
    }
}
