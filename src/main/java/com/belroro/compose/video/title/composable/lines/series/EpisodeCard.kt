/*
 * Draws an episode tile for the series line. EpisodeCard stacks layers in a rounded, clickable
 * box: the preview image, a dark gradient, an optional "new" badge, bottom-aligned details and a
 * centred play button. The helper composables below fill those layers. Two inputs drive the
 * choices. progress (percent) decides between remaining time and full duration and whether a
 * progress bar appears. isPlayable decides whether the duration and play button show, and it is
 * passed to the click modifier.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belroro.compose.video.title.composable.PlayButton
import com.belroro.repositories.models.Badge as BadgeModel
import com.belroro.widget.compose.theme.LocalPlatformConfiguration
import com.belroro.widget.compose.theme.bodyLarge
import com.belroro.widget.compose.theme.cardBgDarkGradientColor
import com.belroro.widget.compose.theme.darkTextColor
import com.belroro.widget.compose.theme.displayLarge
import com.belroro.widget.compose.theme.displaySmall
import com.belroro.widget.compose.theme.headlineMedium
import com.belroro.widget.compose.theme.orangeButtonColor
import com.belroro.widget.compose.theme.secondaryGreyTextColor
import com.belroro.widget.compose.theme.secondaryProgressColor
import com.belroro.widget.compose.theme.secondaryProgressTrackColor
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.formatDuration
import com.belroro.widget.compose.widget.formatRemainingTime
import com.belroro.widget.compose.widget.badges.Badge
import com.belroro.widget.compose.widget.badges.BadgeStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.rowSpacer
import com.belroro.widget.compose.widget.utils.spacerOfSize
import com.belroro.widget.compose.widget.utils.toHexString

import kotlin.text.Typography

@Composable
fun EpisodeCard(
    modifier: Modifier = Modifier,
    asset: String,
    number: Long,
    progress: Int,
    durationSeconds: Double,
    isNew: Boolean = false,
    isPlayable: Boolean,
    onClick: () -> Unit,
) {
    // Read once here; the helper composables read the same flag themselves to pick their own text
    // styles.
    val isTablet = LocalPlatformConfiguration.current.isTablet

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clip comes before clickableRippleBounds, so the ripple is drawn inside the rounded
        // corners. In this Box, later children paint over earlier ones, which puts the play button
        // on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.67f)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.episode_card_corner_radius)))
                .clickableRippleBounds(isPlayable, 0.dp, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // A preview
            UrlImage(
                url = asset,
                contentScale = ContentScale.FillBounds,
                placeholder = R.drawable.episode_card_placeholder,
            )

            // Gradient to bright episode number
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                cardBgDarkGradientColor,
                                secondaryGreyTextColor.copy(alpha = 0.4f)
                            )
                        )
                    )
            )


            // EpisodeBadge is declared on BoxScope, so it can only be called inside a Box like
            // this one.
            if (isNew) {
                EpisodeBadge()
            }
            // Episode details are bottom aligned
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.BottomCenter) {
                // The horizontal inset depends on isTablet; the bottom inset is the same on both
                // platforms.
                Column(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = if (isTablet) R.dimen.episode_card_duration_padding_top_tablet else R.dimen.episode_card_duration_padding_top_mobile))
                        .padding(bottom = dimensionResource(id = R.dimen.episode_card_duration_padding_bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        EpisodeNumber(number = number)
                        // A non-playable episode shows no duration; the spacer takes the second
                        // slot of the SpaceBetween row in its place.
                        if (isPlayable) {
                            EpisodeDuration(durationSeconds = durationSeconds, progress = progress)
                        } else {
                            rowSpacer()
                        }
                    }
                    // The progress bar is shown only for partially watched episodes
                    if (progress in 1..98) {
                        // The same 1..98 range gates the remaining-time text in EpisodeDuration,
                        // so the bar and the remaining time appear together. At 0 or 99 and above,
                        // the card shows the full duration and no bar.
                        EpisodeProgress(
                            progress = progress,
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(id = R.dimen.episode_card_duration_padding_bottom),
                                    bottom = dimensionResource(id = if (isTablet) R.dimen.episode_card_duration_padding_bottom else R.dimen.episode_card_duration_padding_top_tablet)
                                ),
                        )
                    }
                }
            }
            // Only playable episodes get the centred play button, which receives progress.
            if (isPlayable) {
                PlayButton(progress = progress)
            }

        }
    }
}

@Composable
fun EpisodeNumber(number: Long) {
    val isTablet = LocalPlatformConfiguration.current.isTablet
    // Numbers of zero or below show no text, only a 1.dp spacer, so the row keeps a first child.
    if (number > 0) {
        Text(
            text = number.toString(),
            style = if (isTablet) Typography.bodyLarge else Typography.headlineMedium
        )
    } else {
        spacerOfSize(1.dp)
    }
}

@Composable
fun BoxScope.EpisodeBadge() {
    // matchParentSize with TopCenter places the badge along the top edge of the card, above the
    // image and gradient.
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.TopCenter) {
        // BadgeModel takes colours as hex strings, so the theme colours are converted here; the
        // orange background is first set to 80% alpha.
        Badge(
            model = BadgeModel(
                text = stringResource(id = R.string.badge_new_title),
                textColor = darkTextColor.toHexString(),
                backgroundColor = orangeButtonColor
                    .copy(alpha = 0.8f)
                    .toHexString()
            ),
            style = BadgeStyle.Large,
            withTime = false
        )
    }
}

@Composable
fun EpisodeDuration(durationSeconds: Double, progress: Int) {
    val isTablet = LocalPlatformConfiguration.current.isTablet
    // Seconds are turned into milliseconds for both formatters. Example: durationSeconds 1800.0
    // with progress 40 gives formatRemainingTime(1800000.0, 40.0). With progress 0 it gives
    // formatDuration(1800000).
    val durationText = if (progress in 1..98) {
        formatRemainingTime(durationSeconds * 1000, progress.toDouble())
    } else {
        formatDuration((durationSeconds * 1000).toLong())
    }
    Text(
        text = durationText,
        style = if (isTablet) Typography.displayLarge else Typography.displaySmall
    )
}

@Composable
fun EpisodeProgress(progress: Int, modifier: Modifier) {
    // Progress is a percentage scaled to the indicator's 0..1 range, so 40 becomes 0.4f. The track
    // uses its colour at 24% alpha under a rounded stroke cap.
    LinearProgressIndicator(
        progress = progress.toFloat() / 100f,
        modifier = modifier.height(dimensionResource(id = R.dimen.episode_card_progress_size)),
        color = secondaryProgressColor,
        backgroundColor = secondaryProgressTrackColor.copy(alpha = 0.24f),
        strokeCap = StrokeCap.Round
    )
}
