/*
 * Draws one full-width, clickable bar that sums up a single download from a DownloadStateAndVideo.
 * A thin progress line runs along the top edge and a divider runs along the bottom. Between them
 * are a status line, a title line and a drop-down arrow. For a completed download, the status line
 * shows the time left until expiry, worked out from the prolongation timestamp and the current
 * clock. For any other state, it shows a string looked up for that state. All text is rebuilt from
 * the argument on each recomposition, and the only outward effect is the onClick callback.
 */
package com.belroro.navigation.widget.downloadprogress

import com.belroro.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.BarBackgroundColor
import com.belroro.widget.compose.theme.DividerColor
import com.belroro.widget.compose.theme.PrimaryTextColor
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.statusTextStyle
import com.belroro.widget.compose.theme.titleTextStyle
import java.time.Duration
import java.util.Date

/**
 * A null modifier falls back to the plain Modifier, so callers may pass null instead of Modifier.
 * The whole bar, including the progress line and the divider, forwards taps to onClick.
 */
@Composable
fun DownloadProgressBar(
    modifier: Modifier?,
    downloadStateAndVideo: DownloadStateAndVideo,
    onClick: () -> Unit
) {
    // Box stacks its children in order, so the Row is laid out first and the progress indicator
    // and divider are drawn over its top and bottom edges.
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.download_bar_height))
            .wrapContentHeight()
            .background(
                color = BarBackgroundColor.copy(alpha = 0.8f),
                shape = RectangleShape,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The Row has the same fixed height as the bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.download_bar_height))
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the text column all the width the arrow icon does not need, so long
            // titles never push the icon off the bar.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This value is used only as the top padding of the status text below.
                val textVerticalPadding = dimensionResource(id = R.dimen.download_bar_text_bottom_padding)
                // Inside with, the names state and prolongation refer to members of
                // downloadStateAndVideo.state, so the when below switches on that nested download
                // state.
                val title = with(downloadStateAndVideo.state) {
                    // Any state other than COMPLETED is mapped through DownloadItem.DESC_TEXT to a
                    // string resource id, and a state with no entry gives an empty status line.
                    when (state) {
                        DownloadState.COMPLETED -> {
                            // Remaining time until expiry, rounded up to whole days or hours
                            val duration = Duration.ofMillis(prolongation - Date().time)
                            // The unit is chosen by range. Above 48 hours the text shows days,
                            // from 60 minutes up to 48 hours it shows hours, and anything shorter
                            // shows minutes. For example, exactly 48 hours is not above 48, so it
                            // shows 2880 minutes divided into 48 whole hours.
                            when {
                                duration.toHours() > 48 -> {
                                    // If the hours are whole days, that count is shown; otherwise
                                    // one day is added. For example, 73 hours gives 3 days, 73 % 24
                                    // = 1, so 4 days.
                                    val days = (duration.toHours()
                                        .takeIf { it % 24 == 0L }
                                        ?.let { duration.toDays() }
                                        ?: (duration.toDays() + 1)).toInt()
                                    // The day count is passed twice: once as the quantity that
                                    // picks the plural form, and once as the format argument.
                                    pluralStringResource(R.plurals.expire_text_days, days, days)
                                }

                                // Duration conversions truncate, so 59 minutes 40 seconds gives
                                // toMinutes 59 and falls through to the minutes branch.
                                duration.toMinutes() >= 60 -> {
                                    // For example, 125 minutes gives 2 hours, 125 % 60 = 5, so 3
                                    // hours.
                                    val hours = (duration.toMinutes()
                                        .takeIf { it % 60 == 0L }
                                        ?.let { duration.toHours() }
                                        ?: (duration.toHours() + 1)).toInt()
                                    pluralStringResource(R.plurals.expire_text_hours, hours, hours)
                                }

                                else -> {
                                    // Once prolongation has passed, the duration is negative and
                                    // is clamped to 0. For example, an expiry 5 minutes ago gives
                                    // -5, which is shown as 0 minutes. This branch truncates
                                    // rather than rounding up, so 59.5 minutes is shown as 59.
                                    val minutes = (if (duration.toMinutes() >= 0) {
                                        duration.toMinutes()
                                    } else 0L).toInt()
                                    pluralStringResource(R.plurals.expire_text_minutes, minutes, minutes)
                                }
                            }
                        }

                        else -> DownloadItem.DESC_TEXT[state]?.let { stringResource(id = it) } ?: ""
                    }
                }

                // The status line has start and top padding only, and the title line below
                // supplies the spacing beneath it.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.download_bar_padding),
                            top = textVerticalPadding
                        ),
                    color = PrimaryTextColor,
                    style = Typography.statusTextStyle
                )

                // The combined season and episode format is used only when both numbers are
                // positive. A positive episode alone uses the episode-only format, and a season
                // number without an episode gives empty text.
                val seasonAndEpisodeText = when {
                    downloadStateAndVideo.video.episodeNumber > 0 && downloadStateAndVideo.video.seasonNumber > 0 -> {
                        stringResource(
                            R.string.detail_season_number_episode_number,
                            downloadStateAndVideo.video.seasonNumber,
                            downloadStateAndVideo.video.episodeNumber
                        )
                    }

                    downloadStateAndVideo.video.episodeNumber > 0 -> {
                        stringResource(
                            R.string.detail_episode_number,
                            downloadStateAndVideo.video.episodeNumber
                        )
                    }

                    else -> ""
                }

                // Movies always use the title-only format, even if episode numbers are set. Other
                // types use the same format when there is no season or episode text, for example
                // when episodeNumber is 0.
                val titleWithSeasonAndSeries = when (downloadStateAndVideo.video.type) {
                    VideoType.MOVIE -> stringResource(
                        R.string.title_media_movie,
                        downloadStateAndVideo.video.title
                    )

                    else -> if (seasonAndEpisodeText.isNotBlank()) {
                        stringResource(
                            R.string.title_media,
                            downloadStateAndVideo.video.title,
                            seasonAndEpisodeText
                        )
                    } else {
                        stringResource(
                            R.string.title_media_movie,
                            downloadStateAndVideo.video.title
                        )
                    }
                }

                // The title line carries the bottom padding that separates the text block from the
                // divider.
                Text(
                    text = titleWithSeasonAndSeries,
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.download_bar_padding),
                        bottom = dimensionResource(id = R.dimen.content_padding),
                        top = dimensionResource(id = R.dimen.text_padding_between),
                    ),
                    color = SecondaryTextColor,
                    style = Typography.titleTextStyle
                )
            }
            // The icon has no content description and no click handler of its own, so taps on it
            // reach the Box's onClick.
            val arrowDownRes = R.drawable.ic_drop_down
            Icon(
                modifier = Modifier.padding(
                    dimensionResource(id = R.dimen.download_bar_padding)
                ),
                painter = painterResource(id = arrowDownRes),
                contentDescription = null,
                tint = SecondaryTextColor,
            )
        }
        // downloadPercents is read on a 0 to 100 scale and divided by 100 to give the indicator's
        // 0 to 1 range. For example, 45 becomes 0.45.
        LinearProgressIndicator(
            progress = downloadStateAndVideo.state.downloadPercents / 100f,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.download_progress_height)),
            color = AccentColor,
            backgroundColor = PrimaryTextColor.copy(alpha = 0.24f),
        )
        // The divider is aligned to the bottom edge of the Box, so it overlays the lowest pixels
        // of the Row rather than adding height.
        Divider(
            modifier = Modifier.align(Alignment.BottomStart),
            color = DividerColor,
            thickness = dimensionResource(id = R.dimen.divider_height)
        )
    }
}
