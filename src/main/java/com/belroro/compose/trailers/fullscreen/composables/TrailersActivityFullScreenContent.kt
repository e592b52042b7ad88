/*
 * Shows trailers in a fullscreen vertical pager whose pages all share one ExoPlayer, which is
 * created here and released when the content leaves composition. Each page holds its own
 * PlayBackEntity state. When a page becomes current, loadTrailer fetches its entity, and that
 * change makes preparePlayer load the shared player and set the shared ready flag. Scrolling
 * pauses playback through syncPlayWhenReady. A saved position from the screen state goes through
 * syncPosition into one holder, so the next prepare seeks there. Close actions report the pager's
 * current page and the player position.
 */
package com.belroro.compose.trailers.fullscreen.composables

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.belroro.R
import com.belroro.compose.trailers.fullscreen.TrailersFullscreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * getPlayEntity may return null, in which case the page moves on after a delay. The close callback
 * receives the pager page and the player position.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@UnstableApi
@Composable
fun TrailersActivityFullScreenContent(
    state: TrailersFullscreenState,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    onVolumeMuteToggle: (Boolean) -> Unit,
    onWatchVideo: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    onTrailerFavoriteClick: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    onAutoPlayClick: () -> Unit,
    onCloseClick: (Int, Long) -> Unit,
    resetPosition: () -> Unit,
    onAnalyticsPlayedThreeSec: (PlayBackEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    val horizontalPadding = dimensionResource(id = R.dimen.space_12dp)
    val verticalPadding = dimensionResource(id = R.dimen.space_12dp)

    // -1 means there is no saved playback position to restore
    val positionState = remember { mutableLongStateOf(-1) }

    // The page count is read through a lambda, so it follows state.trailers when the list changes.
    // initialPage only applies on first composition; later index changes go through the effect
    // below.
    val pagerState: PagerState =
        rememberPagerState(initialPage = state.currentIndex, pageCount = { state.trailers.size })

    // Each new currentIndex from the state animates the pager to that page; an unchanged index
    // starts nothing.
    LaunchedEffect(state.currentIndex) {
        pagerState.animateScrollToPage(state.currentIndex)
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        val screenWidth = constraints.maxWidth
        val screenHeight = constraints.maxHeight

        val context = LocalContext.current
        // remember keeps a single player across recompositions, and every page receives this same
        // instance, so only one media item is loaded at a time.
        val player = remember { ExoPlayer.Builder(context).build() }
        val playerState = rememberUpdatedState<Player?>(player)
        // Shared by all pages. loadTrailer resets it to false, preparePlayer sets it to true, and
        // syncPlayWhenReady uses it as the play flag.
        val isPlayerReady = remember { mutableStateOf(false) }

        // Reruns whenever scrolling starts or stops: a scroll pauses playback, and its end resumes
        // playback if a trailer is ready.
        LaunchedEffect(pagerState.isScrollInProgress) {
            syncPlayWhenReady(pagerState, playerState, isPlayerReady)
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            content = {
                VerticalPager(flingBehavior = PlayTrailerFlingBehaviour(pagerState = pagerState),
                    modifier = modifier.background(Color.Black),
                    beyondViewportPageCount = 2, state = pagerState, key = { index ->
                        state.trailers[index].id
                    }) { index ->
                    val trailerEntity = state.trailers[index]
                    // Page-scoped scope that loadTrailer uses to scroll on when this trailer has
                    // nothing to play. It is cancelled when the page leaves composition.
                    val scope = rememberCoroutineScope()
                    val playBackEntityState = remember { mutableStateOf(PlayBackEntity.EMPTY) }
                    // Refreshed on each recomposition so the effects read whether this page is
                    // current. For example, at index 3 it is true only while currentPage is 3.
                    val isCurrentPage = rememberUpdatedState(pagerState.currentPage == index)

                    // Every composed page runs this, including up to two pages beyond the viewport
                    // on each side, and each one writes the same value into the shared
                    // positionState.
                    LaunchedEffect(state.currentPlayPosition) {
                        syncPosition(state, positionState)
                    }

                    // Restarts on every change of this page's entity; a non-EMPTY value loads the
                    // shared player.
                    LaunchedEffect(playBackEntityState.value) {
                        preparePlayer(
                            playBackEntityState,
                            playerState,
                            state,
                            onAutoPlayClick,
                            positionState,
                            isPlayerReady
                        )
                    }

                    // Runs when this page gains or loses current status. On gaining it, the page's
                    // earlier entity is cleared to EMPTY before the fetch. On losing it,
                    // loadTrailer only pauses the player and clears the ready flag, because its
                    // flag is then false.
                    LaunchedEffect(isCurrentPage.value) {
                        if (isCurrentPage.value) playBackEntityState.value = PlayBackEntity.EMPTY
                        loadTrailer(
                            getPlayEntity,
                            trailerEntity,
                            scope,
                            pagerState,
                            isPlayerReady,
                            playerState,
                            isCurrentPage,
                            playBackEntityState
                        )
                    }

                    Box(
                        contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()
                    ) {
                        // The player and ready flag passed here are the shared ones. showPoster is
                        // true only on the current page, and the close lambda reports the pager's
                        // current page with the player position in milliseconds.
                        FullScreenPlayerWithControls(modifier = Modifier.align(Alignment.Center),
                            fullscreenState = state,
                            screenWidth = screenWidth,
                            screenHeight = screenHeight,
                            horizontalPadding = horizontalPadding,
                            verticalPadding = verticalPadding,
                            onVolumeMuteClick = onVolumeMuteToggle,
                            player = playerState.value,
                            playBackEntity = playBackEntityState.value,
                            isPlayerReady = isPlayerReady.value,
                            showPoster = pagerState.currentPage == index,
                            onWatchVideo = onWatchVideo,
                            onLogoClick = onLogoClick,
                            onPlaybackStated = resetPosition,
                            onAutoPlayClick = onAutoPlayClick,
                            isAutoPlayEnabled = state.isAutoPlay,
                            onTrailerFavoriteClick = onTrailerFavoriteClick,
                            trailersSize = state.trailers.size.toLong(),
                            currentIndex = index,
                            onCloseClick = { onCloseClick.invoke(pagerState.currentPage, player.currentPosition) },
                            onAnalyticsPlayedThreeSec = onAnalyticsPlayedThreeSec)
                        // Only the pager's current page shows a close button, and it reports that
                        // page.
                        if (pagerState.currentPage == index) {
                            FullscreenCloseButton(onCloseClick = {
                                onCloseClick.invoke(pagerState.currentPage, player.currentPosition)
                            })
                        }
                    }
                }
            })

        // The key is the remembered player, which never changes, so release runs once, when this
        // content leaves composition.
        DisposableEffect(player) {
            onDispose { player.release() }
        }
    }
}

/**
 * Draws a close image in the top-end corner of the enclosing Box, sized by space_32dp and padded
 * by space_12dp on top and end. Clicks reach onCloseClick through clickableRippleBounds, with
 * bounded set to false and a space_16dp corner radius.
 */
@Composable
fun BoxScope.FullscreenCloseButton(onCloseClick: () -> Unit) {
    Image(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.space_12dp), end = dimensionResource(id = R.dimen.space_12dp)
            )
            .size(dimensionResource(id = R.dimen.space_32dp))
            .align(Alignment.TopEnd)
            .clickableRippleBounds(bounded = false, cornerRadius = dimensionResource(id = R.dimen.space_16dp)) {
                onCloseClick.invoke()
            },
        painter = painterResource(id = R.drawable.full_screen_trailers_close_button),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
