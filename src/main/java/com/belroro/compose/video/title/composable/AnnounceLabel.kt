/*
 * Draws a tinted label strip with a video's label text that the user can tap to expand from one
 * line to the full text. The width depends on the device and the video. Tablets and videos with a
 * live broadcast get a fixed width from a dimension resource, and all others fill the available
 * width. Two remembered states work together: the tap toggles isExpanded, which sets the line
 * limit and the height rule, and the Text layout callback writes isOverflown, which decides
 * whether an arrow icon is drawn. Live-broadcast text is shown as given and centred, while other
 * text is uppercased and start-aligned.
 */
package com.belroro.compose.video.title.composable

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.repositories.models.Video
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.widget.noRippleClickable
import kotlin.text.Typography

@Composable
internal fun AnnounceLabel(
    modifier: Modifier = Modifier,
    video: Video,
) {
    val deviceConfig = LocalDeviceConfig.current

    // When this is true the label takes the fixed width set in mod; when it is false, mod2
    // stretches the label with fillMaxWidth instead.
    val isExpandable = deviceConfig.isTablet || video.hasLiveBroadCast()

    // This is rewritten from hasVisualOverflow after every text layout, so it reflects only the
    // latest layout; it starts false, so the first frame draws no arrow.
    val isOverflown = remember { mutableStateOf(false) }
    // The label starts collapsed and goes back to collapsed whenever this call leaves the
    // composition and its remembered state is dropped.
    val isExpanded = remember { mutableStateOf(false) }

    val mod = if (isExpandable) {
        modifier.width(dimensionResource(R.dimen.spacer_label_width))
    } else {
        modifier
    }

    // The height is fixed while collapsed and grows with the text while expanded. The background is
    // the label colour at 24% alpha.
    val mod2 = (if (isExpandable) mod else mod.fillMaxWidth())
        .then(
            if (isExpanded.value) {
                Modifier.heightIn(min = dimensionResource(R.dimen.spacer_label_height))
            } else {
                Modifier.height(dimensionResource(R.dimen.spacer_label_height))
            },
        )
        .background(video.labelColor.safeParseColor().copy(alpha = .24f), shape = RectangleShape)
    // Tapping the label switches between a single line and the full text.
    Box(
        modifier = mod2.noRippleClickable { isExpanded.value = !isExpanded.value },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the text all the row width left over by the optional icon, which
            // keeps the arrow pinned at the end.
            Text(
                text = if (video.hasLiveBroadCast()) video.labelText else video.labelText.uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.spacer_4dp),
                        top = dimensionResource(id = R.dimen.spacer_1dp),
                        end = dimensionResource(id = R.dimen.spacer_3dp),
                        bottom = dimensionResource(id = R.dimen.spacer_1dp),
                    ),
                maxLines = if (isExpanded.value) Int.MAX_VALUE else 1,
                color = video.textColor.safeParseColor(),
                style = Typography.label,
                textAlign = if (video.hasLiveBroadCast()) TextAlign.Center else TextAlign.Start,
                onTextLayout = { isOverflown.value = it.hasVisualOverflow },
            )

            // The icon appears only when the last layout clipped the text, with ic_arrow_top while
            // expanded and ic_arrow_down while collapsed.
            if (isOverflown.value) {
                Icon(
                    painter = painterResource(
                        id = if (isExpanded.value) {
                            R.drawable.ic_arrow_top
                        } else
                            R.drawable.ic_arrow_down,
                    ),
                    contentDescription = null,
                    tint = video.textColor.safeParseColor(),
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacer_3dp)),
                )
            }
        }
    }
}
