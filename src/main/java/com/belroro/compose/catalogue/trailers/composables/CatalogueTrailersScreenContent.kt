/*
 * Lays out the trailer feed. When the state is flagged as proxy, it shows a geo error whose
 * dismissal triggers a refresh. Otherwise it hosts a vertical pager of trailers inside a
 * pull-to-refresh box. One managed player, the pager state and a pending playback position are
 * created here and passed down, so all pages share them. Two effects keep them in step: one
 * applies a returned screen result by jumping to its page and position, and the other ties the
 * player's playWhenReady to pager scrolling.
 */
package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.catalogue.trailers.CatalogueTrailersScreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.trailers.rememberManagedPlayer
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlinx.coroutines.launch

@UnstableApi
@Composable
fun CatalogueTrailersScreenContent(
    state: CatalogueTrailersScreenState,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    onFullScreenToggle: (ShowcaseTrailerEntity, Long) -> Unit,
    onVolumeMuteToggle: (Boolean) -> Unit,
    onWatchVideo: (ShowcaseTrailerEntity, Int) -> Unit,
    onItemClick: (ShowcaseTrailerEntity, Int) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity, Int) -> Unit,
    onTrailerFavoriteClick: (ShowcaseTrailerEntity, Boolean) -> Unit,
    onFetchNext: () -> Unit,
    onRefresh: () -> Unit,
    index: Int,
    onAutoPlayClick: () -> Unit,
    resetFragmentResult: () -> Unit,
    onAnalyticsPlayedThreeSec: (ShowcaseTrailerEntity, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    if (state.isProxy) {
        GeoError(
            modifier = modifier
                .fillMaxWidth()
                .statusBarPadding(),
            onDismiss = onRefresh,
        )
    } else {
        // rememberUpdatedState gives the pager a stable State object that always reads the latest
        // trailer list across recompositions.
        val trailers = rememberUpdatedState(state.trailers)
        val scope = rememberCoroutineScope()
        val pagerState = rememberPagerState { state.trailers.size }
        val player: State<Player?> = rememberManagedPlayer()
        // Holds a position to seek to on the next prepare, where null means no seek. It is set
        // from a returned screen result and read and cleared by prepareAndPlay.
        val playbackPosition: MutableState<Long?> = remember { mutableStateOf(null) }

        LaunchedEffect(state.screenResult) {
            // The result is cleared after scrolling so the same result is not applied again.
            val screenResult = state.screenResult ?: return@LaunchedEffect
            pagerState.scrollToPage(screenResult.index)
            // A position of zero or less is ignored. For example, a result with index 4 and
            // position 0 only moves to page 4 and leaves any pending position as it was.
            if (screenResult.position > 0) {
                playbackPosition.value = screenResult.position
            }
            resetFragmentResult()
        }

        // Pauses while the user drags between pages and resumes when the scroll settles, with autoplay on.
        LaunchedEffect(pagerState.isScrollInProgress) {
            // The effect is keyed only on isScrollInProgress, so it reruns when a drag starts or
            // settles, not when isAutoPlay changes on its own.
            player.value?.playWhenReady = pagerState.isScrollInProgress.not() && state.isAutoPlay
        }

        // On refresh the pager is also sent back to page 0, launched in the composable's scope
        // because scrollToPage suspends.
        PullRefreshBox(
            modifier = modifier,
            enabled = state.isLoading,
            onRefresh = {
                scope.launch { pagerState.scrollToPage(0) }
                onRefresh()
            },
            content = {
                CatalogueTrailersVerticalPager(
                    modifier = Modifier,
                    pagerState = pagerState,
                    trailers = trailers,
                    player = player,
                    index = index,
                    state = state,
                    onFetchNext = onFetchNext,
                    getPlayEntity = getPlayEntity,
                    scope = scope,
                    onWatchVideo = onWatchVideo,
                    onItemClick = onItemClick,
                    onLogoClick = onLogoClick,
                    onTrailerFavoriteClick = onTrailerFavoriteClick,
                    onFullScreenToggle = onFullScreenToggle,
                    onVolumeMuteToggle = onVolumeMuteToggle,
                    onAutoPlayClick = onAutoPlayClick,
                    onAnalyticsPlayedThreeSec = onAnalyticsPlayedThreeSec,
                    playbackPosition = playbackPosition
                )
            }
        )
    }
}
