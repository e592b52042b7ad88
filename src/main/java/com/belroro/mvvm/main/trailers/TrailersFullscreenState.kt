/*
 * Holds the fullscreen trailer screen's state as an immutable data class changed through copy;
 * DEFAULT starts empty, unmuted, paused, with autoplay on.
 */
package com.belroro.mvvm.main.trailers

import com.belroro.entity.TrailerEntity

data class TrailersFullscreenState(
    val trailers: List<TrailerEntity> = emptyList(),
    val currentIndex: Int = 0,
    val currentPlayPosition: Long = 0,
    val isVolumeMuted: Boolean = false,
    val isPlaying: Boolean = false,
    val isAutoPlay: Boolean = true
) {
    companion object {
        val DEFAULT = TrailersFullscreenState()
    }
}
