/*
 * Handles a trailer page coming up for automatic playback. If playback is off, it only pauses the
 * player. If both autoplay flags are on, it looks up the trailer's playback entity. If one is
 * found, it is published into playBackEntityState. If none is found, it waits three seconds and
 * scrolls the pager to the next trailer.
 */
package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import com.belroro.compose.catalogue.trailers.CatalogueTrailersScreenState
import com.belroro.compose.trailers.fullscreen.composables.scrollToTrailer
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun autoPlayTrailer(
    screenState: CatalogueTrailersScreenState,
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    trailer: ShowcaseTrailerEntity,
    scope: CoroutineScope,
    pagerState: PagerState,
    playerState: State<Player?>,
    autoPlayState: MutableState<Boolean>,
    autoPlayConsumedState: MutableState<Boolean>,
    playBackEntityState: MutableState<PlayBackEntity>,
) {
    if (!screenState.isPlaying) {
        playerState.value?.playWhenReady = false
        return
    }
    // Both the local autoplay flag and the screen-level flag must be set, otherwise it returns
    // without touching the player.
    if (!autoPlayState.value || !screenState.isAutoPlay) return

    autoPlayConsumedState.value = false
    // Pausing before the suspending lookup stops the previous media from playing on while the next
    // entity is fetched.
    playerState.value?.playWhenReady = false
    when (val playBackEntity = getPlayEntity(trailer)) {
        null -> {
            // No playable entity: wait, then move on to the next trailer
            delay(3_000)
            scope.scrollToTrailer(
                pagerState = pagerState,
                isNext = true,
            )
        }

        else -> playBackEntityState.value = playBackEntity
    }
}
