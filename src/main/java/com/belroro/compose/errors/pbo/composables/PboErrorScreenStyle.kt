/*
 * Draws the header of the error screen: a faint keyhole pinned to the top centre of a full-size
 * box, and a column of centred white text pinned to the bottom centre. The text column stacks the
 * title, an optional subtitle, a 16 dp gap and a dimmer description. Only DecoratedPlayerHeader is
 * public, and the other members are private helpers it calls. Both children share the Box, so on a
 * short box the keyhole and the text can overlap.
 */
package com.belroro.compose.errors.pbo.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Canvas
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.subtitleStyle
import com.belroro.widget.compose.theme.titleStyle
import kotlin.text.Typography

object PboErrorScreenStyle {

    @Composable
    fun DecoratedPlayerHeader(
        title: String,
        subtitle: String,
        description: String,
        modifier: Modifier = Modifier
    ) {
        // fillMaxSize makes TopCenter and BottomCenter refer to the edges of the space the caller
        // gives, here the weighted AdaptiveColumn.
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            Keyhole(
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.TopCenter)
            )
            // The 18 dp horizontal padding keeps long centred text off the screen edges.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DecoratedTitle(title = title)
                Subtitle(text = subtitle)
                // The gap follows the subtitle, or the title when the subtitle is blank and draws
                // nothing.
                Spacer(modifier = Modifier.size(16.dp))
                Description(text = description)
            }
        }
    }

    /**
     * A keyhole drawn in translucent white: a round head over a tapering slot.
     */
    @Composable
    private fun Keyhole(modifier: Modifier = Modifier) {
        // Worked numbers with sizes in dp: radius is 48, so the circle is centred at (48, 48) and
        // fills the top 96. The slot starts at circle-centre height between x 33.6 and 62.4 and
        // ends at the bottom, 160, between x 19.2 and 76.8.
        Canvas(modifier = modifier.size(width = 96.dp, height = 160.dp)) {
            val color = Color.White.copy(alpha = 0.12f)
            // Radius comes from the width alone, so the circle's diameter always matches the
            // canvas width.
            val radius = size.width / 2f
            drawCircle(color = color, radius = radius, center = Offset(size.width / 2f, radius))
            val slot = Path().apply {
                moveTo(size.width * 0.35f, radius)
                lineTo(size.width * 0.65f, radius)
                lineTo(size.width * 0.8f, size.height)
                lineTo(size.width * 0.2f, size.height)
                close()
            }
            drawPath(path = slot, color = color)
        }
    }

    @Composable
    private fun DecoratedTitle(title: String) {
        Text(text = title, style = Typography.titleStyle, color = Color.White, textAlign = TextAlign.Center)
    }

    /**
     * Nothing is drawn for a blank subtitle.
     */
    @Composable
    private fun Subtitle(text: String) {
        if (text.isBlank()) return
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = Typography.subtitleStyle,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun Description(text: String) {
        // Alpha 0.7 keeps the description dimmer than the full-white title and subtitle.
        Text(text = text, style = Typography.bodyStyle, color = Color.White.copy(alpha = 0.7f), textAlign = TextAlign.Center)
    }
}
