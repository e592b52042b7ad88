/*
 * Holds the immutable UI state of the fullscreen trailer player: the trailer list, current index,
 * play position, and the mute, play and autoplay flags.
 */
package com.belroro.compose.trailers.fullscreen

import com.belroro.entity.ShowcaseTrailerEntity

data class TrailersFullscreenState(
    val trailers: List<ShowcaseTrailerEntity> = emptyList(),
    val currentIndex: Int = 0,
    val currentPlayPosition: Long = 0,
    val isVolumeMuted: Boolean = false,
    val isPlaying: Boolean = false,
    val isAutoPlay: Boolean = true
) {
    companion object {
        /**
         * Shared default with an empty list, index 0, position 0, unmuted, not playing and
         * autoplay on.
         */
        val initial = TrailersFullscreenState()
    }
}
