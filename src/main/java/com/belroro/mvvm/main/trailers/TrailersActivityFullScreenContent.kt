/*
 * Shows trailers as a horizontal pager of 16:9 cards that all share one managed player, and only
 * the page at the pager's current position drives that player. When a page becomes current it
 * fetches its playback entity through getPlayEntity and loads it into the shared player, seeking
 * once to a carried-over position, then marks the player prepared. If no entity comes back, or the
 * video reaches its end, the pager advances through scrollNextTrailer. Scrolling pauses the
 * player, and it resumes only once prepared. Every outgoing click callback receives the player's
 * current position and the current page index.
 */
package com.belroro.mvvm.main.trailers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.catalogue.trailers.composables.rememberManagedPlayer
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.TrailerEntity
import com.belroro.entity.toMediaItem
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.widget.TrailerItem
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * state supplies the trailer list, the starting index and the playback flags. When modifier is
 * null, each card falls back to a plain Modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@UnstableApi
@Composable
fun TrailersActivityFullScreenContent(
    state: TrailersFullscreenState,
    getPlayEntity: suspend (TrailerEntity) -> PlayBackEntity?,
    onVolumeMuteToggle: (Boolean) -> Unit,
    onWatchVideo: (VideoType, Long, Long, Int) -> Unit,
    onLogoClick: (TrailerEntity, Long, Int) -> Unit,
    onTrailerFavoriteClick: (TrailerEntity, Long, Int) -> Unit,
    onAutoPlayClick: () -> Unit,
    onCloseClick: (Long, Int) -> Unit,
    resetPosition: () -> Unit,
    onAnalyticsPlayedThreeSec: (TrailerEntity) -> Unit,
    modifier: Modifier?
) {
    val edgePadding = dimensionResource(R.dimen.edge_padding)
    val verticalPadding = dimensionResource(R.dimen.edge_padding)
    // Shared by all pages. -1 means there is no pending seek; any other value is the position
    // passed to seekTo on the next load.
    val seekDuration = remember {
        mutableLongStateOf(-1L)
    }
    // Starts on state.currentIndex, and the page count follows the size of the trailer list.
    val pagerState = rememberPagerState(initialPage = state.currentIndex) { state.trailers.size }
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Pages take the available height, keep a 16:9 ratio and are centered horizontally
        val pageHeight = remember {
            mutableStateOf(
                Dp(
                    (maxHeight - (2 * edgePadding)).value.coerceAtLeast(
                        0f
                    )
                )
            )
        }
        // Width is the height times 16/9. For example, a maxHeight of 400dp with 16dp edge padding
        // gives a height of 368dp and a width of about 654dp.
        val pageWidth = remember { mutableStateOf(Dp(pageHeight.value.value * 16 / 9)) }
        // The horizontal content padding centers one page. With a maxWidth of 800dp, (800 − 654 −
        // 2·16) / 2 gives about 57dp per side, clamped to 0 when the page is wider than the space.
        // These remember calls have no keys, so all three sizes keep their first-composition
        // values.
        val padding = remember {
            mutableStateOf(
                Dp(
                    (maxWidth - pageWidth.value - (2 * verticalPadding))
                        .value
                        .coerceAtLeast(0f) * 0.5f
                )
            )
        }

        // One player instance serves every page. A change of instance restarts each page's focus
        // effect and re-registers the end-of-video listener.
        val exoplayer: State<Player?> = rememberManagedPlayer()

        val isPrepared = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // This is the same MutableState object as isPrepared. Clearing isFinishVideo therefore
        // also marks the player unprepared, and TrailerItem gets isPlayable false until the next
        // load finishes.
        val isFinishVideo = isPrepared

        // Pauses while a drag or animated scroll runs. When scrolling stops, playback resumes only
        // if a load has already prepared the player.
        LaunchedEffect(pagerState.isScrollInProgress) {
            exoplayer.value?.playWhenReady = !pagerState.isScrollInProgress && isPrepared.value
        }
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(
                start = padding.value, top = edgePadding, end = padding.value, bottom = edgePadding
            ),
            pageSize = PageSize.Fixed(pageWidth.value),
            beyondViewportPageCount = 5,
            pageSpacing = verticalPadding,
            userScrollEnabled = state.trailers.isNotEmpty(),
            key = {
                if (state.trailers.isEmpty()) {
                    Random.nextLong()
                } else {
                    // Pages are keyed by trailer id, so remembered per-page state stays with its
                    // trailer when the list changes.
                    state.trailers[it].id
                }
            }
        ) { page: Int ->

            val isFocused by remember {
                // The derived value only changes when currentPage crosses this page. Effects keyed
                // on isFocused therefore restart once per page switch rather than on every scroll
                // frame.
                derivedStateOf {
                    page == pagerState.currentPage
                }
            }

            val item = state.trailers[page]

            // EMPTY marks that there is nothing to load yet, and the load effect returns early on
            // it.
            val playbackEntityState = remember {
                mutableStateOf(PlayBackEntity.EMPTY)
            }
            // Incremented after each successful fetch, so the load effect reruns even when the
            // fetched entity equals the previous one.
            val loadRequest = remember { mutableStateOf(0) }

            // Every page copies the caller's resume position into the shared seekDuration whenever
            // that position changes.
            LaunchedEffect(state.currentPlayPosition) {
                val duration = state.currentPlayPosition
                seekDuration.longValue = duration
            }

            // Loads into the shared player in a fixed order: media item, volume, play flag and
            // optional seek all come before prepare(). resetPosition is called right after a seek
            // is applied.
            LaunchedEffect(playbackEntityState.value, loadRequest.value) {
                if (playbackEntityState.value == PlayBackEntity.EMPTY) return@LaunchedEffect

                exoplayer.value?.apply {
                    setMediaItem(playbackEntityState.value.toMediaItem())
                    volume = if (state.isVolumeMuted) 0f else 1f
                    playWhenReady = true
                    if (seekDuration.longValue > -1) {
                        seekTo(seekDuration.longValue)
                        resetPosition()
                    }
                    prepare()
                    isPrepared.value = true
                }
            }

            LaunchedEffect(
                isFocused,
                exoplayer.value,
                state.isPlaying
            ) {
                // Each run first pauses the player and clears the prepared flag. Only the focused
                // page then goes on to fetch.
                isFinishVideo.value = false
                exoplayer.value?.playWhenReady = false
                if (isFocused) {
                    // Reset to EMPTY first so the load effect does nothing until the new entity
                    // arrives.
                    playbackEntityState.value = PlayBackEntity.EMPTY
                    getPlayEntity.invoke(item)?.run {
                        playbackEntityState.value = this
                        loadRequest.value += 1
                    } ?: run {
                        // When no playable entity is returned, waits 3 s and then advances. On the
                        // last page the clamp in scrollNextTrailer leaves the pager where it is.
                        delay((3000))
                        coroutineScope.scrollNextTrailer(pagerState, true)
                    }
                }
            }

            val onFinish = {
                coroutineScope.scrollNextTrailer(pagerState, true)
            }

            // The focused page's trailer moves on to the next one when it has played to the end.
            DisposableEffect(exoplayer.value, isFocused) {
                // Captured in a local so that onDispose removes the listener from the same
                // instance it was added to, even after exoplayer.value changes.
                val player = exoplayer.value
                val listener = object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Every page registers a listener on the same player, so the isFocused
                        // check lets only the current page react to STATE_ENDED.
                        if (isFocused && playbackState == Player.STATE_ENDED) onFinish()
                    }
                }
                player?.addListener(listener)
                onDispose { player?.removeListener(listener) }
            }

            // Read at click time, so each callback gets the position at the moment of the tap, or
            // 0 when there is no player.
            val playerPosition: () -> Long = {
                exoplayer.value?.currentPosition ?: 0L
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {

                TrailerItem(
                    model = item,
                    isLandscape = true,
                    player = exoplayer.value,
                    isPlayable = isPrepared.value,
                    onWatchClick = { trailerEntity ->
                        val duration = playerPosition.invoke()
                        onWatchVideo
                            .invoke(
                                trailerEntity.content.type,
                                trailerEntity.content.id, duration,
                                pagerState.currentPage
                            )
                    },
                    onLogoClick = { trailerEntity ->
                        if (isFocused) {
                            val duration = playerPosition.invoke()
                            onLogoClick
                                .invoke(
                                    trailerEntity,
                                    duration,
                                    pagerState.currentPage
                                )
                        } else {
                            // Tapping a neighbouring, unfocused page scrolls one step toward it:
                            // forward when it lies after the current page, backward otherwise.
                            coroutineScope.scrollNextTrailer(
                                pagerState,
                                page > pagerState.currentPage
                            )
                        }

                    },
                    onItemClick = { trailerEntity ->
                        if (isFocused) {
                            val duration = playerPosition.invoke()
                            // Item taps on the focused page go to the same onLogoClick callback as
                            // logo taps.
                            onLogoClick
                                .invoke(
                                    trailerEntity,
                                    duration,
                                    pagerState.currentPage
                                )
                        } else {
                            coroutineScope.scrollNextTrailer(
                                pagerState,
                                page > pagerState.currentPage
                            )
                        }
                    },
                    onFavoriteClick = {
                        val duration = playerPosition.invoke()
                        onTrailerFavoriteClick.invoke(it, duration, pagerState.currentPage)
                    },
                    isSelected = isFocused,
                    showControls = true,
                    modifier = (modifier ?: Modifier).pagerAnimation(pagerState, page),
                    onFullscreenChange = {
                        val duration = playerPosition.invoke()
                        onCloseClick.invoke(duration, pagerState.currentPage)
                    },
                    onMuteChange = {
                        onVolumeMuteToggle.invoke(it)
                    },
                    autoPlay = state.isAutoPlay,
                    onAutoPlayClick = onAutoPlayClick,
                    onAnalyticsPlayedThreeSec = onAnalyticsPlayedThreeSec
                )
                // Only the focused page shows the top-end button. Like onFullscreenChange, it
                // reports the position and page through onCloseClick.
                if (isFocused) {
                    Image(
                        modifier = Modifier
                            .padding(top = edgePadding, end = edgePadding)
                            .height(dimensionResource(R.dimen.play_button_size))
                            .align(Alignment.TopEnd)
                            .clickableRippleBounds(
                                false,
                                dimensionResource(R.dimen.play_button_ripple_radius)
                            ) {
                                val duration = playerPosition.invoke()
                                onCloseClick.invoke(duration, pagerState.currentPage)
                            },
                        painter = painterResource(R.drawable.ic_play_button),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )

                }
            }
        }
    }
}

/**
 * Launches, in this scope, an animated scroll one page forward or back from the current page, and
 * returns the launched Job.
 */
fun CoroutineScope.scrollNextTrailer(
    pagerState: PagerState,
    isForward: Boolean
): Job = launch {
    val newPage = if (isForward) {
        pagerState.currentPage + 1
    } else {
        pagerState.currentPage - 1
    }
    newPage.coerceIn(0, pagerState.pageCount - 1)
    // The target is clamped to valid indices. With 5 pages and page 4 current, forward gives 5,
    // which clamps to 4, so the pager stays on the last trailer. Backward from page 0 stays at 0.
    pagerState.animateScrollToPage(newPage.coerceIn(0, pagerState.pageCount - 1))
}
