/*
 * Renders the current subtitle cues as one centred text block inside a box whose colours follow
 * the subtitle view style and whose text style follows the chosen text size. The box only wraps
 * its text, so its size tracks the subtitle length rather than the screen width.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.util.fastJoinToString
import androidx.media3.common.text.Cue
import com.belroro.compose.player.R
import com.belroro.compose.player.SubtitleStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle

@Composable
internal fun SubtitleBox(
    cues: List<Cue>,
    style: SubtitleStyle,
    modifier: Modifier
) {
    // Only the black-background style draws a box colour; the transparent-text style also dims
    // the text itself.
    val background = if (style.viewStyle == PlayerSubtitlesStyle.BLACK_BACKGROUND) Color.Black else Color.Transparent
    val foreground = if (style.viewStyle == PlayerSubtitlesStyle.TRANSPARENT_TEXT) Color.White.copy(alpha = 0.5f) else Color.White
    // Order matters: the first padding sits outside the background, leaving an uncoloured gap
    // around the box, while the second sits inside it, keeping the text off the coloured edges.
    Box(
        modifier = modifier.wrapContentSize()
            .padding(dimensionResource(id = R.dimen.subtitle_padding))
            .background(color = background, shape = RectangleShape)
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_small),
                vertical = dimensionResource(id = R.dimen.margin_xsmall)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier,
            text = remember(cues) {
                // Recomputed only when the cue list changes; cues are joined with the helper's
                // default comma separator and a null cue text counts as empty, so cues "Hi" and
                // null render as "Hi, ", and an empty list renders an empty string inside the
                // padded box.
                cues.fastJoinToString(transform = { it.text ?: "" })
            },
            color = foreground,
            style = style.textSize.textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
