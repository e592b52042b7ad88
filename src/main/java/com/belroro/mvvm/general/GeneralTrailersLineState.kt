/*
 * Immutable playback state for the trailers line, starting muted, not playing, with autoplay and
 * play-when-visible on; change it with copy().
 */
package com.belroro.mvvm.general

import com.belroro.mvvm.main.trailers.TrailersFragmentResult

data class GeneralTrailersLineState(
    val isFullscreen: Boolean = false,
    val isVolumeMuted: Boolean = true,
    val isPlaying: Boolean = false,
    val isAutoPlay: Boolean = true,
    val scrollNext: Boolean = false,
    val playWhenVisible: Boolean = true,
    val fragmentResult: TrailersFragmentResult? = null
)
