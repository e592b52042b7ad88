/*
 * Detaches a cue listener from the screen state's current player when the owning effect leaves
 * composition or restarts.
 */
package com.belroro.compose.player.composables

import androidx.compose.runtime.DisposableEffectResult

import com.belroro.compose.player.ScreenState

internal class ListenerRemover(
    private val screenState: ScreenState,
    private val listener: CueListener,
) : DisposableEffectResult {
    override fun dispose() {
        screenState.player?.removeListener(listener)
    }
}
