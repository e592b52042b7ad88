package com.belroro.compose.catalogue.trailers

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi

import com.belroro.compose.trailers.fullscreen.composables.applyPagerAnimation
import com.belroro.compose.trailers.fullscreen.composables.scrollToTrailer
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.entity.toMediaItem
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.widget.TrailerAdaptivePager
import com.belroro.widget.compose.widget.TrailerSkeleton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.trailers.TrailerItem
import com.belroro.widget.compose.widget.trailers.rememberManagedPlayer

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Pager-powered feed surface for trailers screen composition.
@UnstableApi
@Composable
fun CatalogueTrailersScreenContent(
    state: CatalogueTrailersScreenState,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    onFullScreenToggle: (Long, Int) -> Unit,
    onVolumeMuteToggle: (Boolean) -> Unit,
    onWatchVideo: (VideoType, Long) -> Unit,
    onLogoClick: (VideoType, Long, Int) -> Unit,
    onTrailerFavoriteClick: (ShowcaseTrailerEntity) -> Unit,
    onFetchNext: () -> Unit,
    onRefresh: () -> Unit,
    prefetchDistance: Int,
    onAutoPlayClick: () -> Unit,
    resetFragmentResult: () -> Unit,
    modifier: Modifier?,
) {
    // Updated state lets the key lambda and page content read the latest list without restarting.
    val trailers by rememberUpdatedState(state.trailers)
    val scope = rememberCoroutineScope()
    // Declare the pager source so paging and metadata stay in sync; six skeleton pages while the list is empty.
    val pagerState = rememberPagerState(
        pageCount = { if (state.trailers.isEmpty()) 6 else state.trailers.size },
    )
    // Declare one managed player instance for the composition-owned playback flow.
    val player = rememberManagedPlayer()
    val seekPositionState = remember { mutableStateOf<Long?>(null) }

    // Return to the restored page after full-screen closes.
    LaunchedEffect(state.screenResult) {
        val result = state.screenResult ?: return@LaunchedEffect
        // Clearing the result afterwards means this effect reruns with null and exits, so the same
        // scroll and seek are not applied twice.
        pagerState.scrollToPage(result.index)
        // A zero position leaves any pending seek unset, so playback starts from the beginning.
        if (result.position > 0L) {
            seekPositionState.value = result.position
        }
        resetFragmentResult()
    }

    // Pause playback while the pager is scrolling.
    LaunchedEffect(pagerState.isScrollInProgress) {
        player.value?.playWhenReady =
            !pagerState.isScrollInProgress && state.isAutoPlay && state.isPlaying
    }

    // Refresh restarts from the top once the pull gesture commits.
    PullRefreshBox(
        modifier = modifier ?: Modifier,
        enabled = state.isLoading,
        onRefresh = {
            scope.launch { pagerState.scrollToPage(0) }
            onRefresh()
        },
    ) {
        TrailerAdaptivePager(
            isVertical = true,
            useFixedPageSize = false,
            modifier = modifier ?: Modifier,
            pagerState = pagerState,
            beyondBoundsPageCount = 5,
            pageSpacing = 0.dp,
            userScrollEnabled = trailers.isNotEmpty(),
            pageKey = { page ->
                if (trailers.isEmpty()) Random.nextLong() else trailers[page].id
            },
        ) { page ->
            val trailer = trailers.getOrNull(page)
            if (trailers.isEmpty()) {
                // Keep skeleton visible while the API request resolves.
                TrailerSkeleton(useAspectRatio = false)
                // Skeleton pages never let the shared player run.
                player.value?.playWhenReady = false
            } else if (trailer == null) {
                // Tolerate transient pager reads while state catches up.
            } else {
                // Track the page that may render the shared player.
                val isCurrentTrailer = rememberUpdatedState(page == pagerState.currentPage)
                // These values are kept per page and start again when a page re-enters
                // composition.
                val isPlayingState = remember { mutableStateOf(false) }
                val playEntityState = remember { mutableStateOf(PlayBackEntity.EMPTY) }

                // Ask for the next page before the visible tail is reached.
                if (page >= trailers.size - prefetchDistance && state.isLoading.not()) {
                    onFetchNext()
                }

                // Attach the prepared playback source after preview resolution.
                LaunchedEffect(playEntityState.value, state.isAutoPlay) {
                    // EMPTY means no source has been resolved for this page yet. Nothing is
                    // attached until one arrives and autoplay is on.
                    if (playEntityState.value != PlayBackEntity.EMPTY && state.isAutoPlay) {
                        player.value?.run {
                            setMediaItem(playEntityState.value.toMediaItem())
                            // Muted maps to volume 0, otherwise full volume.
                            volume = if (state.isVolumeMuted) 0f else 1f
                            playWhenReady = true
                            // A restored seek position is applied once and then cleared, so later
                            // trailers start from the beginning. It is applied before prepare().
                            seekPositionState.value?.let { seekTo(it) }
                            seekPositionState.value = null
                            prepare()
                            isPlayingState.value = true
                        }
                    }
                }

                // Start preview playback from the currently visible item.
                LaunchedEffect(isCurrentTrailer.value, player.value, state.isAutoPlay, state.isPlaying) {
                    // With autoplay off, the shared player is paused whichever page is current.
                    if (state.isAutoPlay.not()) {
                        player.value?.playWhenReady = false
                        return@LaunchedEffect
                    }
                    // Only the current page loads a source into the shared player. Other pages
                    // leave it alone.
                    if (isCurrentTrailer.value.not() || state.isPlaying.not()) return@LaunchedEffect
                    // The old playing flag, source and playback are cleared before the new source
                    // resolves, so the previous trailer does not keep playing during the lookup.
                    isPlayingState.value = false
                    playEntityState.value = PlayBackEntity.EMPTY
                    player.value?.playWhenReady = false
                    getPlayEntity(trailer)?.let { playBackEntity ->
                        playEntityState.value = playBackEntity
                    } ?: run {
                        // No playable source: wait, then move on to the next trailer.
                        delay(3000)
                        // A null source skips ahead after a 3000 ms delay.
                        scope.scrollToTrailer(pagerState, isNext = true)
                    }
                }

                TrailerItem(
                    modifier = if (state.isLoading) {
                        // No pager animation is applied while loading.
                        Modifier
                    } else {
                        Modifier.applyPagerAnimation(pagerState, page)
                    },
                    model = trailer,
                    isActive = isCurrentTrailer.value,
                    player = player.value,
                    isPlaying = isPlayingState.value,
                    onWatchClick = { onWatchVideo(it.content.type, it.content.id) },
                    onItemClick = { onWatchVideo(it.content.type, it.content.id) },
                    onLogoClick = {
                        if (isCurrentTrailer.value) {
                            onLogoClick(it.content.type, it.content.id, page)
                        } else {
                            // Tapping the logo on a page that is not current advances the pager
                            // instead of opening the item.
                            scope.scrollToTrailer(pagerState, isNext = true)
                        }
                    },
                    onFavoriteClick = onTrailerFavoriteClick,
                    isFavourite = trailer.isFavourite,
                    isWatched = false,
                    isMuted = state.isVolumeMuted,
                    onMuteChanged = onVolumeMuteToggle,
                    onFullScreenChanged = {
                        player.value?.let {
                            // Passes the shared player's current position along with this page.
                            onFullScreenToggle(it.currentPosition, page)
                        }
                    },
                    autoPlay = state.isAutoPlay,
                    onAutoPlayClick = onAutoPlayClick,
                    onAnalyticsPlayedThreeSec = {},
                )
            }
        }
    }
}
