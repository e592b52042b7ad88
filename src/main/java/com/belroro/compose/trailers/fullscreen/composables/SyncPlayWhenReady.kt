/*
 * Pauses the shared player while the pager scrolls, and otherwise sets playWhenReady from the
 * flag. The caller passes its player-ready flag, so playback resumes only once a trailer has been
 * prepared.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.Player

internal suspend fun syncPlayWhenReady(
    pagerState: PagerState,
    playerState: State<Player?>,
    autoPlayEnabled: MutableState<Boolean>
) {
    playerState.value?.playWhenReady = when {
        pagerState.isScrollInProgress -> {
            false
        }
        else -> {
            autoPlayEnabled.value
        }
    }
}
