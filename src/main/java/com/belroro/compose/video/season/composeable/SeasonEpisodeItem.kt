/*
 * Draws one episode entry: a row with the episode card on the left and the title and download
 * control on the right, with an optional description underneath. Fields of the Episode are passed
 * straight into EpisodeCard, Text and DownloadStateIcon. Clicks go back to the caller through
 * onClick and onDownloadMenuClick. The only state kept here is the remembered collapse flag for
 * the description, with a coroutine scope and BringIntoViewRequester used to scroll the text into
 * view after it is tapped.
 */
package com.belroro.compose.video.season.composeable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.R
import com.belroro.compose.video.title.composable.lines.series.EpisodeCard
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.compose.theme.dark_grey
import com.belroro.widget.compose.theme.h3
import com.belroro.widget.compose.theme.h5
import com.belroro.widget.compose.widget.DownloadStateIcon
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.columnSpacer

import kotlin.text.Typography

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller owns all episode data and click handling; the only local state is whether the
 * description is collapsed.
 */
@ExperimentalFoundationApi
@Composable
fun SeasonEpisodeItem(
    modifier: Modifier = Modifier,
    episode: Episode,
    onDownloadMenuClick: (DownloadStateMenuActions) -> Unit,
    onClick: () -> Unit,
) {

    // Coroutines launched here belong to the composition, so a pending scroll is cancelled if the
    // item leaves it.
    val scope = rememberCoroutineScope()
    // The same remembered requester is attached to the description text and later asked to bring
    // it into view; a new instance on each recomposition would break that link.
    val requester = remember { BringIntoViewRequester() }
    //  все тексты скрыты по умолчанию
    val short = remember {
        // True means the description is clamped to three lines; since this uses remember rather
        // than a saveable variant, the flag resets to collapsed whenever the item leaves
        // composition.
        mutableStateOf(true)
    }

    // The row height is derived from this width: for a 167dp width the row is 167 / 1.67 = 100dp
    // tall.
    val videoCardSize = dimensionResource(id = R.dimen.video_card_width)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The fixed height lets the title column line up with the card instead of growing with the
        // text.
        Row(
            modifier = Modifier.height(videoCardSize / 1.67f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the card calls onClick; whether it plays is controlled by videoPublished.
            EpisodeCard(
                modifier = Modifier.width(videoCardSize),
                asset = episode.assets.freezeFrame,
                number = episode.number,
                progress = episode.state.progressPercent,
                durationSeconds = episode.duration,
                isPlayable = episode.videoPublished,
                onClick = onClick
            )

            //  описание эпизода
            Column(
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.video_info_margin_start_bottom))
            ) {
                //  заголовок
                Text(
                    text = episode.title,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.h3
                )

                //  прокладка между заголовком и кнопками скачивания
                columnSpacer(1f)

                //  кнопки скачивания
                if (episode.videoPublished) {
                    // Only shown for published video; the tapped item's state picks which menu
                    // action is sent upward.
                    DownloadStateIcon(
                        downloadState = episode.downloadItem,
                        stateText = episode.downloadStateText,
                        showText = true,
                        // The menu entry follows the item's state, as its label does.
                        onItemClick = { item ->
                            onDownloadMenuClick(
                                when (item.state) {
                                    // Any active or pending state, for example QUEUED, maps to
                                    // Pause.
                                    DownloadState.IN_PROGRESS, DownloadState.QUEUED, DownloadState.INITIALIZATION,
                                    DownloadState.WAIT_CAPABILITY -> DownloadStateMenuActions.Pause
                                    DownloadState.PAUSED -> DownloadStateMenuActions.Resume
                                    DownloadState.ERROR -> DownloadStateMenuActions.Retry
                                    // States not listed, such as UNKNOWN in the sample below, fall
                                    // through to Start.
                                    DownloadState.COMPLETED -> DownloadStateMenuActions.Delete
                                    else -> DownloadStateMenuActions.Start
                                }
                            )
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple()
                    )
                }
            }
        }

        //  описание серии
        if (episode.shortDescription.isNotEmpty()) {
            // An empty description skips the whole block; otherwise maxLines switches between 3
            // and Integer.MAX_VALUE depending on the flag.
            Text(
                text = episode.shortDescription,
                color = dark_grey,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (short.value) 3 else Integer.MAX_VALUE,
                style = Typography.h5,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.short_text_vertical)
                    )
                    .bringIntoViewRequester(requester)
                    .clickableRippleBounds {
                        // Each tap flips the flag, so collapsing also runs the scroll request
                        // below.
                        short.value = !short.value
                        //  после раскрытия текста прокручиваем его в видимую область
                        scope.launch {
                            // The 200 ms wait lets the text lay out again with its new maxLines
                            // before the scroll is requested.
                            delay(200)
                            // bringIntoView suspends, so it must run inside the launched
                            // coroutine, not directly in the click lambda.
                            requester.bringIntoView()
                        }
                    }
            )
        }
    }
}

/**
 * Sample episode: progress 35 percent, duration 3380 seconds (56 min 20 s), published, and UNKNOWN
 * download state, so a tap on its download icon sends Start.
 */
val sample = Episode(
    id = 1L,
    title = "Контакт",
    state = EpisodeState(progressPercent = 35),
    assets = VideoAssets(
        freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/6e/dd20dc9cc63ed124c6f3421fd9ad8c6e-193554-4a78eb9638054f59b684246c2dca1b1f.jpg"
    ),
    downloadStateText = "Загрузить",
    downloadItem = DownloadItem(state = DownloadState.UNKNOWN),
    shortDescription = "В 2552 году люди на планете Мадригал борются за независимость, но нападение могущественных инопланетян по имени Ковенант осложняет ситуацию. В борьбу вступают суперсолдаты Спартанцы и их лидер Мастер Чиф, Джон-117.",
    videoPublished = true,
    duration = 3380.0
)

/**
 * Top-level compile-time integer constant equal to 0.
 */
const val zeroValue = 0
