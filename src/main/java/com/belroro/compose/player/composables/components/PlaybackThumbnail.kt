/*
 * Shows a seek-preview thumbnail for a playback position. The {TIME} token in the URL template,
 * matched regardless of case, is replaced by the position in whole seconds, and the position is
 * also formatted as a text label. If the resulting URL is blank, only a framed time label is
 * shown. Otherwise a fixed-width 16:9 framed box shows the image fitted inside, with the label at
 * its bottom centre.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.compose.theme.captionStyle
import com.belroro.widget.compose.theme.frameColor
import com.belroro.widget.compose.theme.labelTextColor
import com.belroro.widget.compose.theme.placeholderBackground
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.formatDuration

import kotlin.text.Typography

@Composable
internal fun playbackThumbnail(
    thumbUrl: String,
    timeMs: Long,
    modifier: Modifier = Modifier,
) {
    val url =
        remember(thumbUrl, timeMs) {
            // Integer division drops the milliseconds, so 65400 ms becomes 65 and every position
            // within the same second produces the same URL; the value is keyed on both inputs, so
            // it is recomputed when either one changes.
            mutableStateOf(thumbUrl.replace("{TIME}", "${timeMs / 1000}", ignoreCase = true))
        }
    val time =
        remember(timeMs) {
            // Keyed on timeMs alone because the label does not depend on the URL template.
            mutableStateOf(formatDuration(timeMs))
        }
    // Without a thumbnail image only the time label is shown
    if (url.value.isBlank()) {
        // The caller's modifier is clipped to small rounded corners before the translucent
        // background is applied, so the background takes the rounded shape even though it is drawn
        // with RectangleShape.
        Text(
            text = time.value,
            modifier =
                modifier
                    .clip(RoundedCornerShape(dimensionResource(com.belroro.widget.compose.R.dimen.very_small_space)))
                    .background(
                        color = frameColor.copy(alpha = 0.8f),
                        shape = RectangleShape,
                    ).padding(horizontal = dimensionResource(com.belroro.widget.compose.R.dimen.small_space))
                    .padding(vertical = dimensionResource(com.belroro.widget.compose.R.dimen.screen_small_space)),
            style = Typography.captionStyle.copy(color = labelTextColor),
        )
    } else {
        // The width is fixed and the height follows from the 16:9 ratio; the same rounded shape is
        // used for clipping and for the border, so their corners line up.
        Box(
            modifier =
                modifier
                    .width(dimensionResource(com.belroro.widget.compose.R.dimen.thumbnail_max_width))
                    .aspectRatio(16 / 9f)
                    .clip(RoundedCornerShape(dimensionResource(com.belroro.widget.compose.R.dimen.very_small_space)))
                    .border(
                        dimensionResource(com.belroro.widget.compose.R.dimen.border_width),
                        frameColor,
                        RoundedCornerShape(dimensionResource(com.belroro.widget.compose.R.dimen.very_small_space)),
                    ).background(placeholderBackground),
            contentAlignment = Alignment.Center,
        ) {
            // ContentScale.Fit keeps the whole image visible, leaving the placeholder background
            // showing on the sides or top and bottom when the image ratio differs from the box.
            UrlImage(
                url = url.value,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // Declared after the image so it is drawn on top, pinned to the bottom centre with
            // extra bottom padding; unlike the blank-URL branch, it keeps the caption style's own
            // colour.
            Text(
                text = time.value,
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(com.belroro.widget.compose.R.dimen.min_space))
                        .padding(bottom = dimensionResource(com.belroro.widget.compose.R.dimen.screen_small_space))
                        .align(Alignment.BottomCenter),
                style = Typography.captionStyle,
            )
        }
    }
}
