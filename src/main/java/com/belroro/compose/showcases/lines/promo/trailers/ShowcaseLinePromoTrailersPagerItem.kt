/*
 * Renders one trailer page and wires its state both ways. The visibility tracker writes
 * visibleState, which drives isActive, and the card's playback callback writes nowPlaying, which
 * drives isPlaying. Both are MutableState objects owned by the caller, so the caller's effects
 * read what this page writes. Most clicks become a ShowcaseLinePromoTrailersActions value tagged
 * with the page index. The favourite and mute toggles carry only the callback argument, and
 * auto-play is a plain object.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnAutoPlayClick
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnFullScreenToggle
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnLogoClick
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnTrailerFavoriteClick
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnTrailerItemClick
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnVolumeMuteToggle
import com.belroro.compose.showcases.lines.promo.trailers.ShowcaseLinePromoTrailersActions.OnWatchVideo
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.widget.compose.widget.trailers.TrailerItem
import com.belroro.widget.compose.widget.utils.VisibilityTrackerWithThreshold

/**
 * One page of the promo trailers line: the trailer card, which reports through [visibleState]
 * whether at least half of it is on screen (the page's playback effects follow that), and whose
 * clicks go to [onAction] with the page [index].
 */
@UnstableApi
@Composable
internal fun ShowcaseLinePromoTrailersPagerItem(
    item: ShowcaseTrailerEntity,
    nowPlaying: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    index: Int,
    onAction: (ShowcaseLinePromoTrailersActions) -> Unit,
    isWideScreen: Boolean,
    state: ShowcaseLinePromoTrailersState,
    playerState: State<Player?>,
) {
    // visibleState changes only when the tracker reports a change, so between callbacks it holds
    // the last reported value.
    VisibilityTrackerWithThreshold(
        onVisibilityChanged = { visible -> visibleState.value = visible },
    ) {
        // The player is read from playerState on each recomposition and again inside the
        // fullscreen callback. So fullscreen receives the position at tap time, or 0L when there
        // is no player. isWatched is fixed to false, and the three-second analytics callback does
        // nothing here.
        TrailerItem(
            model = item,
            isActive = visibleState.value,
            player = playerState.value,
            isPlaying = nowPlaying.value,
            onWatchClick = { onAction(OnWatchVideo(it, index)) },
            onItemClick = { onAction(OnTrailerItemClick(it, index)) },
            onLogoClick = { onAction(OnLogoClick(it, index)) },
            onFavoriteClick = { onAction(OnTrailerFavoriteClick(it)) },
            isFavourite = item.isFavourite,
            isWatched = false,
            isMuted = state.isVolumeMuted,
            onMuteChanged = { onAction(OnVolumeMuteToggle(it)) },
            onFullScreenChanged = { onAction(OnFullScreenToggle(playerState.value?.currentPosition ?: 0L, index)) },
            autoPlay = state.isAutoPlay,
            onAutoPlayClick = { onAction(OnAutoPlayClick) },
            onAnalyticsPlayedThreeSec = {},
            onPlaybackStateChanged = { nowPlaying.value = it },
        )
    }
}
