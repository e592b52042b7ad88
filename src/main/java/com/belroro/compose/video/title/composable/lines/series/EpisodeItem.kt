/*
 * Renders one episode as a column: a card, a title row with an optional download control, and an
 * optional short description. EpisodeItem reads everything from the Episode it is given and holds
 * no state except a remembered interaction source for the download icon. Card taps go to onClick
 * and download menu picks go to onDownloadMenuClick, so the caller handles both. SampleEpisode is
 * a fixed Episode with 35 percent progress that callers can pass in.
 */
package com.belroro.compose.video.title.composable.lines.series

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.compose.theme.descriptionStyle
import com.belroro.widget.compose.theme.secondaryTextColor
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.DownloadIconStyle
import com.belroro.widget.compose.widget.DownloadStateIcon
import kotlin.text.Typography

/**
 * duration ends up as EpisodeCard's durationSeconds, so 6522.0 reads as 6522 seconds, about 1 h 48
 * min.
 */
val SampleEpisode = Episode(
    title = "Очень длинное название эпизода",
    assets = VideoAssets(freezeFrame = ""),
    downloadItem = DownloadItem.EMPTY,
    number = 1,
    originalTitle = "original Title",
    shortDescription = "Трое друзей из Амстердама втягиваются в криминальный мир, украдая партию кокаина, что запускает цепочку смертельно опасных событий.",
    videoPublished = true,
    duration = 6522.0,
    free = false,
    state = EpisodeState(progressPercent = 35),
)

@Composable
fun EpisodeItem(
    modifier: Modifier?,
    episode: Episode,
    showDescribe: Boolean,
    onClick: () -> Unit,
    onDownloadMenuClick: (DownloadItem?) -> Unit
) {
    // A null modifier falls back to the empty Modifier, so the column then gets no sizing or
    // padding from the caller.
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card is always shown, even for unpublished episodes; videoPublished is only passed
        // on as isPlayable.
        EpisodeCard(
            asset = episode.assets.freezeFrame,
            number = episode.number,
            progress = episode.state.progressPercent,
            durationSeconds = episode.duration,
            isPlayable = episode.videoPublished,
            onClick = onClick
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166029)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title the width left after the icon, so a long title is cut to
            // one line with an ellipsis instead of pushing the icon out.
            Text(
                text = episode.title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.titleStyle,
            )
            // The download control appears only for published episodes; otherwise the weighted
            // title spans the whole row.
            if (episode.videoPublished) {
                // remember keeps one interaction source across recompositions, so the ripple state
                // survives redraws.
                val interactionSource = remember { MutableInteractionSource() }
                DownloadStateIcon(
                    downloadState = episode.downloadItem,
                    stateText = "",
                    showText = false,
                    style = DownloadIconStyle(
                        menuBackground = secondaryTextColor.copy(alpha = 0.40f),
                        iconColor = Color.Unspecified
                    ),
                    onItemClick = onDownloadMenuClick,
                    modifier = Modifier.padding(horizontal = dimensionResource(2131166029)),
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                )
            }
        }
        // When shown, the description is capped at three lines with an ellipsis.
        if (showDescribe) {
            Text(
                text = episode.shortDescription,
                modifier = Modifier.padding(top = dimensionResource(2131166007)),
                color = secondaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = Typography.descriptionStyle,
            )
        }
    }
}
