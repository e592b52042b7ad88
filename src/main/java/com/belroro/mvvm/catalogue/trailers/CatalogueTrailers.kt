/*
 * Shows a pager of showcase trailers that all share one managed player. Only the current page
 * fetches its playback entity, and more trailers are requested as the user nears the end of the
 * list. CatalogueTrailersScreen collects the view model's state and wires its callbacks into
 * CatalogueTrailers. Each page keeps its own ready flag and playback entity: one effect fetches
 * the entity when the page becomes current with autoplay on, and a second effect loads that entity
 * into the player. A returned fragment result scrolls to its page and stores a seek position that
 * the next load consumes.
 */
package com.belroro.mvvm.catalogue.trailers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.widget.compose.widget.trailers.rememberManagedPlayer
import com.belroro.compose.trailers.fullscreen.composables.scrollToTrailer
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.entity.toMediaItem
import com.belroro.mvvm.main.trailers.pagerAnimation
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.widget.TrailerAdaptivePager
import com.belroro.widget.compose.widget.TrailerSkeleton
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.trailers.TrailerItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

@OptIn(ExperimentalFoundationApi::class)
@UnstableApi
@Composable
fun CatalogueTrailers(
  state: CatalogueTrailersScreenState,
  getPlayEntity: suspend (ShowcaseTrailerEntity)-> PlayBackEntity?,
  onFullScreenToggle: (Long,Int) -> Unit,
  onVolumeMuteToggle: (Boolean) -> Unit,
  onWatchVideo: (type: VideoType, id: Long) -> Unit,
  onLogoClick:(type:VideoType,id: Long, position: Int) -> Unit,
  onTrailerFavoriteClick: (ShowcaseTrailerEntity) -> Unit,
  onFetchNext: () -> Unit,
  onRefresh: () -> Unit,
  preloadCount: Int,
  onAutoPlayClick: () -> Unit,
  resetFragmentResult:()-> Unit,
  modifier: Modifier = Modifier,
) {
  val lazyTrailers by rememberUpdatedState(state.trailers)
  val scope = rememberCoroutineScope()
  // While the list is empty the pager shows six skeleton pages; with 20 trailers it shows 20
  // pages.
  val pagerState = rememberPagerState(
    pageCount = {
      if (state.trailers.isEmpty()) 6 else state.trailers.size
    }
  )

  val player = rememberManagedPlayer()
  // Shared by all pages: set from a fragment result, read by whichever page loads media next, then
  // reset to null.
  val seekPosition = remember { mutableStateOf<Long?>(null) }

   LaunchedEffect(state.fragmentResult) {
     val event = state.fragmentResult ?: return@LaunchedEffect
     pagerState.scrollToPage(event.index)

     // A position of zero or less is ignored, so the trailer starts from the beginning.
     if (event.position > 0) seekPosition.value = event.position
    // Cleared after scrolling so the same result is handled only once.
    resetFragmentResult.invoke()
  }
  // Pauses during a swipe and resumes once it settles, while playing with autoplay on.
  LaunchedEffect(pagerState.isScrollInProgress) {
    // Does nothing until the managed player exists.
    player.value?.let {
      it.playWhenReady = !pagerState.isScrollInProgress && state.isAutoPlay && state.isPlaying
    }
  }
  // A refresh first jumps to page 0, so the pager does not stay on an index past the reloaded
  // list.
  PullRefreshBox(
    modifier = modifier,
    enabled = state.isLoading,
    onRefresh = {
      scope.launch { pagerState.scrollToPage(0) }
      onRefresh.invoke()},
    content ={
      // A portrait screen pages vertically; tablets get the fixed page size.
      TrailerAdaptivePager(
        isVertical = state.isPortrait,
        useFixedPageSize = !state.isPhone,
        modifier=Modifier,
        pagerState = pagerState,
        beyondBoundsPageCount = 5,
        userScrollEnabled = lazyTrailers.isNotEmpty(),
        pageKey = { p ->
          if (lazyTrailers.isEmpty())  Random.nextInt() else  lazyTrailers[p].id
        },
        ) { index ->
          if (lazyTrailers.isEmpty()) {
            TrailerSkeleton(useAspectRatio = !state.isPortrait)
            // A skeleton page pauses the shared player, so no old media keeps playing behind the
            // placeholders.
            player.value?.playWhenReady = false
          } else lazyTrailers.getOrNull(index)?.let { trailer ->
            val isCurrentPage by rememberUpdatedState(index == pagerState.currentPage)
            // Both values are remembered per page, so a page starts out not ready with an empty
            // entity.
            val isTrailerReady = remember { mutableStateOf(false) }
            val playableTrailer = remember { mutableStateOf(PlayBackEntity.EMPTY) }

            // Runs during composition, e.g. with 20 trailers and preloadCount 3, pages 17 to 19
            // call onFetchNext on each recomposition until isLoading becomes true.
            if (index >= lazyTrailers.size - preloadCount && !state.isLoading)
                 onFetchNext()

            // Reruns when the entity or the playing flag changes; the empty entity set before a
            // fetch is skipped here.
            LaunchedEffect(playableTrailer.value,state.isPlaying) {
              if (playableTrailer.value != PlayBackEntity.EMPTY && state.isPlaying) {
                player.value?.apply {
                  setMediaItem(playableTrailer.value.toMediaItem())
                  // Volume follows the mute flag as it is at load time.
                  player.value?.volume = if (state.isVolumeMuted) 0f else 1f
                  player.value?.playWhenReady = true
                  // The seek is applied before prepare and then cleared, so only one load resumes
                  // at the stored position.
                  seekPosition.value?.let { player.value?.seekTo(it) }
                  seekPosition.value = null
                  prepare()
                  // TrailerItem receives this flag as isPlaying, so the page shows as playing once
                  // its media is loaded.
                  isTrailerReady.value = true
                }
              }
            }
            LaunchedEffect(
              isCurrentPage,
              player.value,
              state.isPlaying,
              state.isAutoPlay) {
                // When playback is off, this pauses the player no matter which page is current.
                if (!state.isPlaying) {
                  player.value?.playWhenReady = false
                } else if (isCurrentPage && state.isAutoPlay) {
                  // Marks the page not ready, clears its source and pauses before fetching, so the
                  // previous media is not shown as playable.
                  isTrailerReady.value = false
                  playableTrailer.value = PlayBackEntity.EMPTY
                  player.value?.playWhenReady = false
                  // This call suspends; if any key changes meanwhile, the effect is cancelled and
                  // starts again with the new values.
                  val playBack = getPlayEntity(trailer)  ?: run {
                    // No playback info: move on to the next trailer after a pause
                    delay(3000)
                    // After the 3-second wait the pager moves on, so a trailer without playback
                    // info does not stop autoplay.
                    scope.scrollToTrailer(pagerState, isNext = true)
                    return@LaunchedEffect
                  }

                  playableTrailer.value =  playBack
                }
            }
            // Only landscape tablet layouts get the page animation.
            val itemModifier =
              if (!state.isPortrait && !state.isPhone) Modifier.pagerAnimation(pagerState, index) else Modifier
            // The full-screen callback passes the player's current position and this page index,
            // so playback can resume at the same point.
            TrailerItem(
              player = player.value,
              model = trailer,
              isActive = isCurrentPage,
              isPlaying = isTrailerReady.value,
              onWatchClick = { onWatchVideo(it.content.type, it.content.id) },
              onItemClick = { onWatchVideo(it.content.type, it.content.id) },
              onFullScreenChanged = { _ -> player.value?.let { onFullScreenToggle(it.currentPosition, index) } },
              onFavoriteClick = onTrailerFavoriteClick,
              isFavourite = trailer.isFavourite,
              isWatched = false,
              isMuted = state.isVolumeMuted,
              onMuteChanged = { muted ->onVolumeMuteToggle(muted) },
              onAutoPlayClick = onAutoPlayClick,
              autoPlay = state.isAutoPlay,
              // A season opens its series at that season's number.
              onLogoClick = {
                val content = it.content
                val id = if (content.type == VideoType.SEASON) content.parent.id else content.id
                if (isCurrentPage) onLogoClick(content.type, id, content.seasonNumber) else scope.scrollToTrailer(pagerState, isNext = true)
              },
              onAnalyticsPlayedThreeSec = {},
              modifier = itemModifier
            )
          }
      }
    }

    )

}

@UnstableApi
@Composable
fun CatalogueTrailersScreen(
  modifier: Modifier = Modifier,
  viewModel: CatalogueTrailersViewModel= viewModel(),
) {
    // Each new emission of screenState recomposes the pager with the new state.
    val state by viewModel.screenState.collectAsState()
    CatalogueTrailers(
      state = state,
      resetFragmentResult = { viewModel.resetFragmentResult() },
      onRefresh = { viewModel.refresh() },
      getPlayEntity = { viewModel.getPlayEntity(it) },
      onFullScreenToggle = { p,i-> viewModel.onFullScreenToggle(p,i) },
      onVolumeMuteToggle = { muted -> viewModel.onVolumeMuteToggle(muted) },
      onWatchVideo = { mediaType, id -> viewModel.onWatchVideo(mediaType,id) },
      onLogoClick ={t,i,p-> viewModel.onLogoClick(t,i,p)},
      onTrailerFavoriteClick = { viewModel.onTrailerFavoriteClick(it) },
      onFetchNext = { viewModel.onFetchNext() } ,
      preloadCount = viewModel.preloadCount,
      onAutoPlayClick = { viewModel.onAutoplayClick() },
      modifier = modifier,
    )

}
