/*
 * Shows a horizontally scrolling row of episode cards and sends every user event to a single
 * action handler. The row's scroll state is created from a start index and saved across
 * recompositions under a caller-supplied key, and each change of the first visible card is
 * reported as a scroll action. Card width depends on whether the device is a tablet or in
 * landscape. Each card's download menu is turned into a pause, resume, retry, delete or start
 * action chosen from the download item's state. On tablets an all-series button sits under the
 * row. A preview list of three episodes is also provided.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.video.title.TitleScreenActions.OnAllSeriesClick
import com.belroro.compose.video.title.TitleScreenActions.OnDownloadMenuAction
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.repositories.models.DownloadState
import com.belroro.compose.video.title.TitleScreenActions.OnEpisodeClick
import com.belroro.compose.video.title.TitleScreenActions.OnEpisodeLineScroll
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.lines.calculateItemWidth
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType.EPISODE
import com.belroro.widget.compose.theme.LocalDeviceConfig

/**
 * Preview data. The three episodes differ only in progress (0, 40, 100), so one row shows each
 * progress state; all share number 1.
 */
val previewEpisodes: List<Episode> = listOf(
    Episode(
        title = "Title",
        assets = VideoAssets.EMPTY,
        downloadItem = DownloadItem.EMPTY,
        number = 1L,
        originalTitle = "originalTitle",
        description = "\u041d\u0430\u0440\u043a\u043e\u0431\u0430\u0440\u043e\u043d\u044b \u0431\u043e\u0440\u044e\u0442\u0441\u044f \u0437\u0430 \u0432\u043b\u0430\u0441\u0442\u044c \u0432 \u043a\u0432\u0430\u0440\u0442\u0430\u043b\u0430\u0445 \u0410\u043c\u0441\u0442\u0435\u0440\u0434\u0430\u043c\u0430. \u041d\u0443\u0430\u0440\u043d\u0430\u044f \u043a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u0430\u044f \u0441\u0430\u0433\u0430 \u043f\u043e \u0431\u0435\u0441\u0442\u0441\u0435\u043b\u043b\u0435\u0440\u0443",
        videoPublished = true,
        duration = 3000.0,
        state = EpisodeState(progressPercent = 0),
    ),
    Episode(
        title = "Title",
        assets = VideoAssets.EMPTY,
        downloadItem = DownloadItem.EMPTY,
        number = 1L,
        originalTitle = "originalTitle",
        description = "\u041d\u0430\u0440\u043a\u043e\u0431\u0430\u0440\u043e\u043d\u044b \u0431\u043e\u0440\u044e\u0442\u0441\u044f \u0437\u0430 \u0432\u043b\u0430\u0441\u0442\u044c \u0432 \u043a\u0432\u0430\u0440\u0442\u0430\u043b\u0430\u0445 \u0410\u043c\u0441\u0442\u0435\u0440\u0434\u0430\u043c\u0430. \u041d\u0443\u0430\u0440\u043d\u0430\u044f \u043a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u0430\u044f \u0441\u0430\u0433\u0430 \u043f\u043e \u0431\u0435\u0441\u0442\u0441\u0435\u043b\u043b\u0435\u0440\u0443",
        videoPublished = true,
        duration = 3000.0,
        state = EpisodeState(progressPercent = 40),
    ),
    Episode(
        title = "Title",
        assets = VideoAssets.EMPTY,
        downloadItem = DownloadItem.EMPTY,
        number = 1L,
        originalTitle = "originalTitle",
        description = "\u041d\u0430\u0440\u043a\u043e\u0431\u0430\u0440\u043e\u043d\u044b \u0431\u043e\u0440\u044e\u0442\u0441\u044f \u0437\u0430 \u0432\u043b\u0430\u0441\u0442\u044c \u0432 \u043a\u0432\u0430\u0440\u0442\u0430\u043b\u0430\u0445 \u0410\u043c\u0441\u0442\u0435\u0440\u0434\u0430\u043c\u0430. \u041d\u0443\u0430\u0440\u043d\u0430\u044f \u043a\u0440\u0438\u043c\u0438\u043d\u0430\u043b\u044c\u043d\u0430\u044f \u0441\u0430\u0433\u0430 \u043f\u043e \u0431\u0435\u0441\u0442\u0441\u0435\u043b\u043b\u0435\u0440\u0443",
        videoPublished = true,
        duration = 3000.0,
        state = EpisodeState(progressPercent = 100),
    ),
)

/**
 * A null modifier falls back to a plain Modifier. The showProgress flag is passed to each card as
 * showDescribe. The initialIndex value is read only when the scroll state is first built, so
 * changing it alone does not move the row.
 */
@Composable
fun EpisodesLine(
    modifier: Modifier?,
    episodes: List<Episode>,
    showProgress: Boolean,
    initialIndex: Int,
    stateKey: Long,
    actionHandler: (TitleScreenActions) -> Unit,
) {
    // The device flags come from the composition local, so the layout recomposes when the device
    // configuration value changes.
    val isTablet = LocalDeviceConfig.current.isTablet
    val isLandscape = LocalDeviceConfig.current.isLandscape

    // The tablet check comes first, so a tablet in landscape still gets 0. A landscape phone gets
    // 3 and a portrait phone gets 4. The value is passed only to calculateItemWidth.
    val screenType = when {
        isTablet -> 0
        isLandscape -> 3
        else -> 4
    }

    // Keying on stateKey means a new key throws away the saved position and builds a fresh state
    // from initialIndex. With the same key, LazyListState.Saver keeps the position across
    // recomposition and configuration change.
    val state = rememberSaveable(stateKey, saver = LazyListState.Saver) {
        // A scroll offset of 0 makes the card at initialIndex start flush with the row's content
        // start.
        LazyListState(initialIndex, 0)
    }

    // The effect is keyed on the state object, so a new state from a changed stateKey cancels the
    // old collector and starts one for the new row.
    LaunchedEffect(state) {
        // snapshotFlow emits the current index at once and then only when it changes. With
        // initialIndex 5, the handler first gets OnEpisodeLineScroll(5), then one action per
        // change of the first visible card, not one per scrolled pixel.
        snapshotFlow { state.firstVisibleItemIndex }.collect {
            actionHandler(OnEpisodeLineScroll(it))
        }
    }

    // Centering the column's children horizontally matters only for the tablet button, because the
    // row spans the full width.
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = defaultPadding()),
                horizontalArrangement = Arrangement
                    .spacedBy(space = dimensionResource(R.dimen.lyt_ncy)),
                content = {
                    items(episodes) { episode ->
                        episode.run {
                            // Inside run, this is the episode, so id refers to the episode's id.
                            // Each card's width is fixed from screenType and a dimension resource
                            // rather than measured from its content.
                            EpisodeItem(
                                modifier = Modifier
                                    .width(calculateItemWidth(screenType, dimensionResource(R.dimen.inn_mop))),
                                episode = this,
                                showDescribe = showProgress,
                                onClick = {
                                    actionHandler(OnEpisodeClick(id))
                                },
                                // The menu entry follows the item's state, as its label does.
                                onDownloadMenuClick = { item ->
                                    item?.let {
                                        // A null item sends nothing. Otherwise the action matches
                                        // what the item is doing. For example, PAUSED maps to
                                        // Resume and COMPLETED maps to Delete, while any state not
                                        // listed falls through to Start.
                                        val menuAction = when (it.state) {
                                            // Every active or pending state (running, queued,
                                            // initializing, waiting for capability) offers Pause.
                                            DownloadState.IN_PROGRESS, DownloadState.QUEUED, DownloadState.INITIALIZATION,
                                            DownloadState.WAIT_CAPABILITY -> DownloadStateMenuActions.Pause
                                            DownloadState.PAUSED -> DownloadStateMenuActions.Resume
                                            DownloadState.ERROR -> DownloadStateMenuActions.Retry
                                            DownloadState.COMPLETED -> DownloadStateMenuActions.Delete
                                            else -> DownloadStateMenuActions.Start
                                        }
                                        // The action carries the episode id and the EPISODE type,
                                        // so the handler can tell it apart from download actions
                                        // for other video types.
                                        actionHandler(
                                            OnDownloadMenuAction(
                                                menuAction,
                                                id,
                                                EPISODE
                                            )
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            )
            if (isTablet) {
                // The button is composed only on tablets, so phones get the row alone with no
                // spacing below it.
                AllSeriesButton(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.hrs_oxd))
                        .withHorizontalPadding(),
                    onClick = { actionHandler(OnAllSeriesClick) },
                )
            }

        },
    )
}
