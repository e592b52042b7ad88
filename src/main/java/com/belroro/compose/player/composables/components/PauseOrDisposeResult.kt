/*
 * Cancels the next-episode countdown timer when the surrounding lifecycle effect pauses or is
 * disposed, so the countdown stops ticking while the screen is not resumed.
 */
package com.belroro.compose.player.composables.components

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PauseOrDisposeResult(
    scope: LifecycleResumePauseEffectScope,
    private val state: PlayNextEpisodeTimerState
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        state.timer.cancel()
    }
}
