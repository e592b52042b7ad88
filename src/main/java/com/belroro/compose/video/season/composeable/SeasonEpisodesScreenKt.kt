/*
 * Renders one season's episodes in Compose and picks one of four screens: a network error, a geo
 * error, an empty-state prompt or a populated list. SeasonEpisodesScreen checks
 * state.internetProblem first and then state.isProxy, returning early from either, so the list is
 * composed only when neither is set. SeasonList then picks a single-column LazyColumn or a fixed
 * two-column grid from the device flags. Both layouts draw each Episode with SeasonEpisodeItem and
 * turn taps into SeasonScreenActions sent up through one actionHandler callback. The file also
 * holds a fixed list of sample episodes.
 */
package com.belroro.compose.video.season.composeable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.video.season.SeasonScreenActions
import com.belroro.compose.video.season.SeasonScreenState
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.navigation.widget.bottomspacer.contentPadding
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.OnPrimaryLight
import com.belroro.widget.compose.theme.subtitle
import com.belroro.widget.compose.theme.subtitleLarge
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import androidx.compose.foundation.ExperimentalFoundationApi
import com.belroro.widget.compose.widget.buttons.IconButton

/**
 * Reads orientation and size from LocalDeviceConfig once and passes them down, so the layout
 * choice follows the current composition local. A null modifier falls back to the empty Modifier
 * only for the populated Surface, while both error screens build their own modifiers.
 */
@Composable
fun SeasonEpisodesScreen(
    modifier: Modifier?,
    state: SeasonScreenState,
    actionHandler: (SeasonScreenActions) -> kotlin.Unit
) {
    val isLandscape = LocalDeviceConfig.current.isLandscape
    val isLarge = LocalDeviceConfig.current.isLargeTablet

    // Network errors take priority: any value other than NO_ERROR shows only InternetProblem, even
    // when isProxy is also true.
    if (state.internetProblem != NetErrorType.NO_ERROR) {
        InternetProblem(
            modifier = Modifier,
            onRefresh = { actionHandler(SeasonScreenActions.OnBackClick) },
            type = state.internetProblem,
            showActions = true
        )
        // Returning here keeps the geo check and the list from composing below the error view.
        return
    }
    // Reached only with NO_ERROR. A proxy flag replaces everything with the full-size geo error,
    // whose callback dispatches OnBackClick.
    if (state.isProxy) {
        GeoError({ actionHandler(SeasonScreenActions.OnBackClick) }, modifier = Modifier.fillMaxSize())
        return
    }
    // OnPrimaryLight fills the background behind both the list and the empty state.
    Surface(modifier = modifier ?: Modifier, color = OnPrimaryLight) {
        SeasonList(actionHandler, isLandscape, state, isLarge)
    }
}

@Composable
private fun SeasonList(
    actionHandler: (SeasonScreenActions) -> kotlin.Unit,
    isLandscape: Boolean,
    state: SeasonScreenState,
    isLarge: Boolean
) {
    // An empty list shows a close button and a message instead of an empty scroll area. The close
    // button dispatches OnBackClick.
    if (state.episodes.isEmpty()) {
        EmptyState(
            modifier = Modifier.fillMaxSize(),
            text = stringResource(id = R.string.no_episodes_in_season_title),
            onClick = { actionHandler(SeasonScreenActions.OnBackClick) })
    } else {
        // The grid is chosen when either flag is true. A landscape phone and a portrait large
        // tablet both get two columns. Only a portrait device that is not a large tablet gets the
        // single column.
        when (isLandscape || isLarge) {
            true -> LandscapeLayout(state.episodes) {
                actionHandler(it)
            }
            false -> PortraitLayout(state.episodes) {
                actionHandler(it)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PortraitLayout(
    list: List<Episode>,
    onAction: (SeasonScreenActions) -> kotlin.Unit
) {
    // isTablet is separate from the isLarge flag that picks the layout. A portrait tablet that is
    // not large therefore lands in this single column but still gets the larger margin.
    val isTablet = LocalDeviceConfig.current.isTablet
    val itemsSpacing = dimensionResource(
        if (isTablet) R.dimen.margin_large else R.dimen.margin_standard
    )
    val listModifier = Modifier
        .fillMaxWidth()
        .withHorizontalPadding()

    // One spacing value serves both as the gap between items and as the bottom value passed to
    // contentPadding. The last card is therefore followed by the same gap the items use between
    // each other.
    LazyColumn(
        modifier = listModifier,
        verticalArrangement = Arrangement.spacedBy(itemsSpacing),
        contentPadding = contentPadding(bottom = itemsSpacing)
    ) {
        // Each lambda captures its own episode, so the id sent with OnEpisodeClick and
        // OnDownloadMenuAction belongs to the tapped row. The menu action coming from the item is
        // wrapped together with that id.
        items(list) {
            SeasonEpisodeItem(
                episode = it,
                onDownloadMenuClick = { action -> onAction(SeasonScreenActions.OnDownloadMenuAction(action, it.id)) },
                onClick = { onAction(SeasonScreenActions.OnEpisodeClick(it.id)) }
            )
        }
    }
}

/**
 * Mirrors PortraitLayout in its items and callbacks. Only the container, its two-axis spacing and
 * its spacing source differ.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LandscapeLayout(
    list: List<Episode>,
    onAction: (SeasonScreenActions) -> kotlin.Unit
) {
    // Unlike the portrait layout, this vertical spacing does not depend on isTablet. The same
    // value is reused as the bottom content padding.
    val itemsSpacing = dimensionResource(2131166014)
    val listModifier = Modifier
        .fillMaxWidth()
        .withHorizontalPadding()

    // Episodes fill the two fixed columns row by row. With five episodes the rows are (1, 2), (3,
    // 4) and (5), and the last row holds one item in the left column. Columns are separated by the
    // half-standard margin and rows by itemsSpacing.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = listModifier,
        verticalArrangement = Arrangement.spacedBy(itemsSpacing),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_half_standard)),
        contentPadding = contentPadding(bottom = itemsSpacing)
    ) {
        items(list) {
            SeasonEpisodeItem(
                episode = it,
                onDownloadMenuClick = { action -> onAction(SeasonScreenActions.OnDownloadMenuAction(action, it.id)) },
                onClick = { onAction(SeasonScreenActions.OnEpisodeClick(it.id)) }
            )
        }
    }
}


/**
 * The caller's modifier is applied first, so fillMaxWidth, the default padding and
 * wrapContentHeight come after it. Called with fillMaxSize, wrapContentHeight lets the column keep
 * its own height and sit vertically centred in the full area. Children are centred horizontally.
 */
@Composable
private fun EmptyState(
    modifier: Modifier,
    text: String,
    onClick: () -> kotlin.Unit
) {
    // The tablet flag only selects the text style below. The icon and padding are the same on all
    // devices.
    val isTablet = LocalDeviceConfig.current.isTablet
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(defaultPadding())
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The close icon calls the caller's onClick directly. SeasonList wires it to OnBackClick.
        IconButton(
            icon = R.drawable.ic_close,
            onClick = onClick
        )

        // The message is centred and gets its own horizontal padding on top of the column's
        // default padding. On tablets it uses subtitleLarge, and otherwise subtitle.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131166014)),
            textAlign = TextAlign.Center,
            style = if (isTablet) Typography.subtitleLarge
            else Typography.subtitle
        )

    }
}

/**
 * The sample set covers the download states UNKNOWN, IN_PROGRESS (with progress 55), ERROR and
 * QUEUED. It also includes watch progress of 0, 25 and 100 and one episode with an empty overview.
 * Each downloadStateText is written by hand to match its state rather than derived from it.
 */
val sampleEpisodes = listOf(
    Episode(
        title = "Контакт",
        shortDescription = "В 2552 году люди на планете Мадригал борются за независимость, но нападение могущественных инопланетян по имени Ковенант осложняет ситуацию. В борьбу вступают суперсолдаты Спартанцы и их лидер Мастер Чиф, Джон-117.",
        assets = VideoAssets(
            freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/6e/dd20dc9cc63ed124c6f3421fd9ad8c6e-193554-4a78eb9638054f59b684246c2dca1b1f.jpg"
        ),
        downloadItem = DownloadItem(
            state = DownloadState.UNKNOWN
        ),
        downloadStateText = "Загрузить",
        state = EpisodeState(progressPercent = 0),
        duration = 3380.0,
        number = 1
    ),
    Episode(
        title = "Без обязательств",
        shortDescription = "",
        assets = VideoAssets(
            freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/6/59/1ec807990d7ed3182ab2d0774fc98659-193568-bf71f737b8964508b4500569b16b6e7f.jpg"
        ),
        downloadItem = DownloadItem(
            state = DownloadState.UNKNOWN
        ),
        downloadStateText = "Загрузить",
        state = EpisodeState(progressPercent = 25),
        duration = 3079.0,
        number = 2
    ),
    Episode(
        title = "Появление",
        shortDescription = "Джон знакомится со своей новой напарницей и начинает вспоминать прошлое. Кван хочет продолжить борьбу своего народа за независимость. Маки собирается найти артефакт любой ценой.",
        assets = VideoAssets(
            freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/5/05/8f7f904e77c62d821aca85f4a2883505-193578-a4d596be178342ed9139ea70028223aa.jpg"
        ),
        downloadItem = DownloadItem(
            state = DownloadState.IN_PROGRESS,
            downloadPercents = 55f
        ),
        downloadStateText = "Загружается...",
        state = EpisodeState(progressPercent = 100),
        duration = 3127.0,
        number = 3
    ),
    Episode(
        title = "Возвращение домой",
        shortDescription = "Руководствуясь видениями, Джон с доктором Халси и Кортаной отправляется туда, где всё началось, в поисках ответов на свои вопросы. Уговорив Сорена сопровождать её, Кван летит на поиски армии.",
        assets = VideoAssets(
            freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/1/ec/87c5a970cb10138111ce11eb8f5771ec-193588-2b9b9ec70c1c4b8f801e135b1071404c.jpg"
        ),
        downloadItem = DownloadItem(
            state = DownloadState.ERROR
        ),
        downloadStateText = "Ошибка",
        state = EpisodeState(progressPercent = 0),
        duration = 3127.0,
        number = 4
    ),
    Episode(
        title = "Расплата",
        shortDescription = "Кван и Сорен разделяются, каждый движимый своей целью. Все становятся одержимы идеей найти таинственный Ореол. Ковенант наносит очередной удар.",
        assets = VideoAssets(
            freezeFrame = "https://images.example/resize/{SIZE}/_stor_/cms/content-contentasset/c/4f/c4e85d5539fcd193c970a49347252c4f-193598-91da6134e62e410499434b7a418bd1d9.jpg"
        ),
        downloadItem = DownloadItem(
            state = DownloadState.QUEUED
        ),
        downloadStateText = "В очереди",
        state = EpisodeState(progressPercent = 100),
        duration = 2273.0,
        number = 5
    )
)
