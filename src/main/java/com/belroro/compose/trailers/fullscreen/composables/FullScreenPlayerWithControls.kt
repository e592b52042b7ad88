/*
 * Draws one fullscreen trailer page, taken from fullscreenState.trailers at currentIndex, behind a
 * guard against an out-of-range index. Inside a black box sized to the screen, it shows either the
 * shared TrailerPlayerView or the trailer's poster, with TrailerMetaInfo laid over both. A
 * LaunchedEffect keyed on isPlayerReady calls onPlaybackStated when readiness turns true. The
 * button callbacks read the player position at tap time through a lambda. When playback ends with
 * auto-play off, onAutoPlayClick is called.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.trailers.fullscreen.TrailersFullscreenState
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.trailers.TrailerMetaInfo
import com.belroro.widget.compose.widget.trailers.TrailerPlayerView

/**
 * One page of the fullscreen trailers: the shared player once the page's trailer is ready (the
 * poster until then), with the trailer's logo, watch and favourite buttons over it. Clicks report
 * the trailer, the page index and the player's position.
 */
@UnstableApi
@Composable
fun FullScreenPlayerWithControls(
    modifier: Modifier,
    fullscreenState: TrailersFullscreenState,
    screenWidth: Int,
    screenHeight: Int,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onVolumeMuteClick: (Boolean) -> Unit,
    player: Player?,
    playBackEntity: PlayBackEntity,
    isPlayerReady: Boolean,
    showPoster: Boolean,
    onWatchVideo: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    onLogoClick: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    onPlaybackStated: () -> Unit,
    onAutoPlayClick: () -> Unit,
    isAutoPlayEnabled: Boolean,
    onTrailerFavoriteClick: (ShowcaseTrailerEntity, Int, Long) -> Unit,
    trailersSize: Long,
    currentIndex: Int,
    onCloseClick: () -> Unit,
    onAnalyticsPlayedThreeSec: (PlayBackEntity) -> Unit,
) {
    // The Int index is compared with the Long size. A negative index, or one at or past the size,
    // renders nothing: with a size of 3, index 3 returns before the list is read.
    if (currentIndex < 0 || currentIndex >= trailersSize) return
    // The guard checks trailersSize only, so this lookup needs trailersSize to match
    // fullscreenState.trailers.size.
    val trailer = fullscreenState.trailers[currentIndex]
    // This is a lambda rather than a value, so each click reads the position at that moment, or 0L
    // when there is no player.
    val position: () -> Long = { player?.currentPosition ?: 0L }
    val density = LocalDensity.current
    // screenWidth and screenHeight are pixels, converted to dp with the current density; for
    // example, 1080 px at density 3.0 gives 360.dp.
    val width = with(density) { screenWidth.toDp() }
    val height = with(density) { screenHeight.toDp() }

    // The saved position has been used once the trailer plays, so it is reset for the next one.
    LaunchedEffect(isPlayerReady) {
        // The effect restarts whenever isPlayerReady changes, so the callback fires each time it
        // becomes true and never on false.
        if (isPlayerReady) onPlaybackStated()
    }

    // The black background shows wherever the player or poster does not cover the box.
    Box(modifier = modifier.size(width, height).background(Color.Black)) {
        // Only the current page holds the shared player; the other pages show their poster.
        if (showPoster && isPlayerReady && player != null) {
            // The player's fullscreen toggle closes the screen through onCloseClick. At playback
            // end, auto-play is switched on through onAutoPlayClick only when it is off; when it
            // is already on, nothing is called.
            TrailerPlayerView(
                player = player,
                isFullScreen = true,
                isMuted = fullscreenState.isVolumeMuted,
                onFullScreenToggle = { onCloseClick() },
                onMuteVolumeToggle = onVolumeMuteClick,
                onPlayBackEnded = {
                    if (!isAutoPlayEnabled) onAutoPlayClick()
                },
                modifier = Modifier.fillMaxSize(),
                onControlsVisibilityChange = null,
                onAnalyticsPlayedThreeSec = { onAnalyticsPlayedThreeSec(playBackEntity) },
            )
        } else {
            // A non-empty freezeFrame is used; an empty one falls back to hProductBackground. A
            // failed load draws nothing, so the black box shows through.
            UrlImageWithPlaceholder(
                url = trailer.assets.freezeFrame.ifEmpty { trailer.assets.hProductBackground },
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
                by = LoadImageBy.WIDTH,
                errorPlaceholder = {},
            )
        }
        // Drawn after the player or poster, so it sits on top. Each click passes the trailer,
        // currentIndex and the position read at tap time.
        TrailerMetaInfo(
            model = trailer,
            showChips = true,
            showFavourite = true,
            modifier = Modifier
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            onWatchClick = { onWatchVideo(it, currentIndex, position()) },
            onFavoriteClick = { onTrailerFavoriteClick(it, currentIndex, position()) },
            onLogoClick = { onLogoClick(it, currentIndex, position()) },
        )
    }
}
