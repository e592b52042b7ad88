package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.trailers.CatalogueTrailersScreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.entity.toMediaItem
import com.belroro.widget.compose.widget.trailers.TrailerItem
import com.belroro.widget.compose.widget.trailers.TrailerSkeleton
import kotlinx.coroutines.CoroutineScope

/** Pages from the end of the list at which the next page of trailers is asked for. */
private const val PREFETCH_DISTANCE = 5

/**
 * One trailer per page. Only the current page plays, in the one shared [player]: its stream is
 * resolved through [getPlayEntity] when the page becomes current, and a stored [playbackPosition]
 * is applied once before playback starts.
 */
@UnstableApi
@Composable
internal fun CatalogueTrailersVerticalPager(
    modifier: Modifier,
    pagerState: PagerState,
    trailers: State<List<ShowcaseTrailerEntity>>,
    player: State<Player?>,
    index: Int,
    state: CatalogueTrailersScreenState,
    onFetchNext: () -> Unit,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    scope: CoroutineScope,
    onWatchVideo: (ShowcaseTrailerEntity, Int) -> Unit,
    onItemClick: (ShowcaseTrailerEntity, Int) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity, Int) -> Unit,
    onTrailerFavoriteClick: (ShowcaseTrailerEntity, Boolean) -> Unit,
    onFullScreenToggle: (ShowcaseTrailerEntity, Long) -> Unit,
    onVolumeMuteToggle: (Boolean) -> Unit,
    onAutoPlayClick: () -> Unit,
    onAnalyticsPlayedThreeSec: (ShowcaseTrailerEntity, Int) -> Unit,
    playbackPosition: MutableState<Long?>,
) {
    VerticalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        key = { page -> trailers.value.getOrNull(page)?.id ?: page.toLong() },
    ) { page ->
        val trailer = trailers.value.getOrNull(page)
        if (trailer == null) {
            // The list is still loading (or was just replaced): a skeleton card holds the page.
            TrailerSkeleton()
            return@VerticalPager
        }
        val isCurrent = page == pagerState.currentPage
        val isPlaying = remember { mutableStateOf(false) }

        // Near the end of the list the next page is requested, once per list size.
        if (page >= trailers.value.size - PREFETCH_DISTANCE && !state.isLoading) {
            LaunchedEffect(trailers.value.size) { onFetchNext() }
        }

        // The current page loads its stream into the shared player; other pages leave it alone.
        LaunchedEffect(isCurrent, player.value, state.isAutoPlay) {
            isPlaying.value = false
            val currentPlayer = player.value ?: return@LaunchedEffect
            if (!isCurrent || !state.isAutoPlay) return@LaunchedEffect
            currentPlayer.playWhenReady = false
            val entity = getPlayEntity(trailer) ?: return@LaunchedEffect
            currentPlayer.setMediaItem(entity.toMediaItem())
            currentPlayer.volume = if (state.isVolumeMuted) 0f else 1f
            playbackPosition.value?.let { position ->
                currentPlayer.seekTo(position)
                playbackPosition.value = null
            }
            currentPlayer.prepare()
            currentPlayer.playWhenReady = true
            isPlaying.value = true
        }

        TrailerItem(
            model = trailer,
            isActive = isCurrent,
            player = player.value,
            isPlaying = isPlaying.value,
            onWatchClick = { onWatchVideo(it, page) },
            onItemClick = { onItemClick(it, page) },
            onLogoClick = { onLogoClick(it, page) },
            onFavoriteClick = { onTrailerFavoriteClick(it, it.isFavourite) },
            isFavourite = trailer.isFavourite,
            isWatched = false,
            isMuted = state.isVolumeMuted,
            onMuteChanged = onVolumeMuteToggle,
            onFullScreenChanged = { onFullScreenToggle(trailer, player.value?.currentPosition ?: 0L) },
            autoPlay = state.isAutoPlay,
            onAutoPlayClick = onAutoPlayClick,
            onAnalyticsPlayedThreeSec = { onAnalyticsPlayedThreeSec(it, page) },
            onPlaybackStateChanged = { isPlaying.value = it },
        )
    }
}
