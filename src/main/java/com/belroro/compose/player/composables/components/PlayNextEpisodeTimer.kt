/*
 * Draws the next-episode countdown as a thin white ring that shrinks clockwise back towards the
 * top, with the remaining whole seconds centred inside. It only reads progress and seconds from
 * PlayNextEpisodeTimerState and does not start or cancel the timer itself; each timer tick changes
 * that state and recomposes this view.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.attrs
import kotlin.text.Typography

@Composable
fun PlayNextEpisodeTimer(
    state: PlayNextEpisodeTimerState,
    modifier: Modifier = Modifier
){
    Box(
        modifier =modifier,
        contentAlignment = Alignment.Center
    ) {
        // Progress falls from 1 to 0, so the sweep goes from a full 360-degree circle down to
        // nothing; at 0.25 it is 90 degrees.
        val sweepAngle = state.progressState.value * 360
        val density = LocalDensity.current
        val stroke = Stroke(
            width = with(density) { 1.dp.toPx() },
            cap = StrokeCap.Butt
        )
        // A start angle of -90 places the arc's fixed end at twelve o'clock, and the 1 dp stroke
        // is converted to pixels for the current density.
        Canvas(
            modifier = Modifier
                .fillMaxSize(),
            onDraw = {
                drawArc(
                    color = Color.White,
                    startAngle = -90f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    style = stroke
                )
            }
        )

        val remainingSeconds = remember { state.remainingSecondsState }

        Text(text = remainingSeconds.value.toString(),
            style = Typography.attrs,
            modifier = Modifier.offset(
                y = 1.dp
            )
        )
    }
}
