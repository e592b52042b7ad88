/*
 * Decides, for one pager page, whether to start its trailer. Each call first clears nowPlaying and
 * pauses the shared player. It then stops unless the page is visible and both isPlaying and
 * isAutoPlay are set. Otherwise it fetches a playback entity and stores it in entityState, which
 * triggers the player effect. A null result waits three seconds and then moves the pager on.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player
import com.belroro.compose.trailers.fullscreen.composables.scrollToTrailer
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowcaseLinePromoTrailersAutoPlayEffect(
    private val state: ShowcaseLinePromoTrailersState,
    private val fetchEntity: suspend (ShowcaseTrailerEntity) -> PlayBackEntity?,
    private val it: ShowcaseTrailerEntity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val nowPlaying: MutableState<Boolean>,
    private val playerState: State<Player?>,
    private val visibleState: MutableState<Boolean>,
    private val entityState: MutableState<PlayBackEntity>,
) {
    suspend operator fun invoke() {
        //stop playback
        nowPlaying.value = false
        playerState.value?.playWhenReady = false

        if (visibleState.value.not()) return
        if (state.isPlaying.not() || state.isAutoPlay.not()) return
        // mutableStateOf compares values by equality, so storing an entity equal to the current
        // one does not rerun the player effect.
        fetchEntity(it)?.let { entityState.value = it } ?: run {
            // nothing to play: wait, then scroll the pager
            delay(3000)
            // The delay runs inside the page's LaunchedEffect. If visibility or the flags change
            // within those three seconds, the effect is cancelled and no scroll happens.
            scope.scrollToTrailer(pagerState, true)
        }
    }
}
