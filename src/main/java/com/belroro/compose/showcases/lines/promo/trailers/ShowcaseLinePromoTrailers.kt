/*
 * Shows one promo line as a title row and a horizontal pager of trailers, all played through a
 * single shared player from rememberManagedPlayer. The route binds a Hilt view model keyed by the
 * line id, collects its state, forwards the analytics screen context and pauses playback through a
 * lifecycle effect. The content keeps only items with a positive id, restores the page and
 * position returned from the fullscreen screen, and switches playWhenReady from the isPlaying and
 * playWhenVisible flags and from pager scrolling. Each page runs an auto-play effect, which
 * fetches a playback entity while the page is visible, and a player effect, which loads that
 * entity into the shared player.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.Orange
import com.belroro.widget.compose.theme.showcaseAction
import com.belroro.widget.compose.theme.showcaseTitle
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.trailers.rememberManagedPlayer
import kotlinx.coroutines.delay

@UnstableApi
@Composable
fun ShowcaseLinePromoTrailersRoute(
    line: ShowcaseLinePromoTrailers,
    modifier: Modifier,
) {
    val screenContext = LocalAnalyticsScreenContext.current
    // Keying by line id gives each promo line its own view model instance, so two lines on the
    // same screen do not share state.
    val viewModel: ShowcaseLinePromoTrailersViewModel =
        hiltViewModel(key = "${line.id}")
    val state by viewModel.state.collectAsState()

    // Restarts whenever the view model or the analytics context changes, so the view model always
    // holds the current context.
    LaunchedEffect(viewModel, screenContext) {
        viewModel.updateScreenContext(screenContext)
    }

    // stops trailer playback when the lifecycle stops or the effect leaves composition
    LifecycleStartEffect(line) {
        ShowcaseLinePromoTrailersOnStopOrDispose(this, viewModel)
    }

    ShowcaseLinePromoTrailersContent(
        modifier = modifier,
        state = state,
        onAction = viewModel::onAction,
        playTrailer = viewModel::getPlayEntity,
    )
}

@OptIn(UnstableApi::class)
@Composable
internal fun ShowcaseLinePromoTrailersContent(
    state: ShowcaseLinePromoTrailersState,
    onAction: (ShowcaseLinePromoTrailersActions) -> Unit,
    playTrailer: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    modifier: Modifier,
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    val isWideScreen = LocalDeviceConfig.current.isWideScreen
    // a page fills the pager on tablets, elsewhere it takes 75% of the space left after spacing
    val promoVideoSize = remember {
        // Example: with 1000 px available and 16 px spacing, a phone page is (1000 - 32) * 0.75 =
        // 726 px, so part of the next page shows.
        if (isTablet) PageSize.Fill else object : PageSize {
            override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
                ((availableSpace - pageSpacing * 2) * 0.75f).toInt()
        }
    }

    // rememberUpdatedState lets the pageCount lambda below read the latest filtered list on every
    // call without rebuilding the pager state.
    val items by rememberUpdatedState(state.items.filter { it.id > 0 })
    val pagerState = rememberPagerState(pageCount = { items.size })

    val scope = rememberCoroutineScope()
    val playerState: State<Player?> = rememberManagedPlayer()
    val seekToPosition: MutableState<Long?> = remember { mutableStateOf(null) }

    val screenResult: TrailersScreenResult? = state.fragmentResult
    // Keyed on the result object, so each new result runs once. After the reset action, a null
    // result restarts the effect and does nothing. A position of zero or less is not stored, so
    // the trailer starts from the beginning.
    LaunchedEffect(screenResult) {
        screenResult?.let {
            onAction(ShowcaseLinePromoTrailersActions.OnResetFragmentResult)
            val index = it.index
            pagerState.scrollToPage(index)
            if (it.position > 0L) {
                seekToPosition.value = it.position
            }
        }
    }

    // Pausing is immediate, but resuming waits 200 ms. If either flag changes during the wait, the
    // effect is cancelled, so only the last combination is applied.
    LaunchedEffect(state.isPlaying, state.playWhenVisible) {
        if (state.isPlaying.not()) {
            playerState.value?.playWhenReady = false
        } else {
            delay(200)
            playerState.value?.playWhenReady = state.playWhenVisible
        }
    }

    val isScrollInProgress = pagerState.isScrollInProgress
    // Pauses the shared player while the user swipes. When the pager settles, playback resumes
    // only if both isPlaying and playWhenVisible are set.
    LaunchedEffect(isScrollInProgress) {
        if (pagerState.isScrollInProgress.not()) {
            playerState.value?.playWhenReady = state.isPlaying && state.playWhenVisible
        } else {
            playerState.value?.playWhenReady = false
        }
    }

    // When the list becomes empty, this returns the pager to page 0 so it does not keep an index
    // past the end.
    LaunchedEffect(items.size) {
        if (items.isEmpty()) {
            pagerState.scrollToPage(0)
        }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.padding_large))
                .padding(bottom = dimensionResource(id = R.dimen.padding_medium)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1.0f).alignByBaseline(),
                text = state.line.title,
                style = Typography.showcaseTitle(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (state.isCatalogueTrailersEnable) {
                Text(
                    modifier = Modifier.alignByBaseline().noRippleClickable {
                        onAction(ShowcaseLinePromoTrailersActions.OnMoreClick)
                    },
                    text = stringResource(id = R.string.seeMore),
                    style = Typography.showcaseAction().copy(color = Orange),
                )
            }
        }

        // beyondViewportPageCount keeps five pages on each side composed. Their effects therefore
        // stay alive, and all of them drive the same shared player.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(all = dimensionResource(id = R.dimen.padding_large)),
            pageSize = promoVideoSize,
            beyondViewportPageCount = 5,
            pageSpacing = dimensionResource(id = R.dimen.padding_medium),
            userScrollEnabled = items.isNotEmpty(),
        ) { index ->
            val entityState = remember(index) { mutableStateOf(PlayBackEntity.EMPTY) }
            // Per-page state, reset when the index changes. EMPTY means nothing is loaded,
            // and the player effect ignores it.
            val visibleState = remember(index) { mutableStateOf(false) }
            val nowPlaying = remember(index) { mutableStateOf(false) }
            // index always stays below items.size, because pageCount reads the same list.
            val item = items[index]

            // The item receives visibleState and nowPlaying. The auto-play effect below reads
            // visibleState, and both effects write nowPlaying.
            ShowcaseLinePromoTrailersPagerItem(item,
                nowPlaying,
                visibleState,
                index,
                onAction,
                isWideScreen,
                state,
                playerState)

            // Runs only when this page's entity changes, which happens once the auto-play effect
            // stores a newly fetched entity.
            LaunchedEffect(entityState.value) {
                ShowcaseLinePromoTrailersPlayerEffect(
                    state,
                    entityState,
                    playerState,
                    seekToPosition,
                    nowPlaying
                ).invoke()
            }

            // Restarts when the page's visibility or the playing or auto-play flags change. Every
            // restart first pauses the shared player before it may fetch again.
            LaunchedEffect(visibleState.value, state.isPlaying, state.isAutoPlay) {
                ShowcaseLinePromoTrailersAutoPlayEffect(
                    state,
                    playTrailer,
                    item,
                    scope,
                    pagerState,
                    nowPlaying,
                    playerState,
                    visibleState,
                    entityState
                ).invoke()
            }
        }
    }
}
