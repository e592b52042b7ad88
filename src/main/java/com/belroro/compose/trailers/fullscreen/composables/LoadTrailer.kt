/*
 * Fetches playback data for one pager page and hands it to the shared player. It first clears the
 * shared ready flag and pauses the player, then fetches only when the passed flag is true. A
 * fetched entity is written into playBackEntityState, and that write is what triggers
 * preparePlayer; a null result makes the pager scroll on after three seconds.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player

import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun loadTrailer(
    getPlayEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    trailerEntity: ShowcaseTrailerEntity,
    scope: CoroutineScope,
    pagerState: PagerState,
    isPlayerReady: MutableState<Boolean>,
    playerState: State<Player?>,
    autoPlayEnabled: State<Boolean>,
    playBackEntityState: MutableState<PlayBackEntity>,
) {
    isPlayerReady.value = false
    playerState.value?.playWhenReady = false

    // The caller passes whether this page is current. A page that stops being current therefore
    // pauses the player and returns without fetching.
    if (autoPlayEnabled.value.not()) return

    val playBackEntity = getPlayEntity.invoke(trailerEntity)
    if (playBackEntity != null) {
        playBackEntityState.value = playBackEntity
    } else {
        // No playable entity: wait, then move on to the neighbouring trailer
        delay(3000)
        scope.scrollToTrailer(
            pagerState = pagerState,
            isNext = true
        )
    }
}
