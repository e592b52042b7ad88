/*
 * Copies the screen state's current play position into the shared holder that preparePlayer later
 * seeks to.
 */
package com.belroro.compose.trailers.fullscreen.composables

import androidx.compose.runtime.MutableLongState

import com.belroro.compose.trailers.fullscreen.TrailersFullscreenState

internal suspend fun syncPosition(
    fullscreenState: TrailersFullscreenState,
    position: MutableLongState
) {
    position.longValue = fullscreenState.currentPlayPosition
}
