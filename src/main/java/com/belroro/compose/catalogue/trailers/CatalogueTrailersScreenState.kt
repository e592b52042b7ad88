/*
 * Immutable state for the catalogue trailers screen; by default it starts muted, paused, not
 * fullscreen and with autoplay on, and only screenResult and isProxy are visible outside the
 * module.
 */
package com.belroro.compose.catalogue.trailers

import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.ShowcaseTrailerEntity

 data class CatalogueTrailersScreenState(
    internal val trailers: List<ShowcaseTrailerEntity> = emptyList(),
    internal val isVolumeMuted: Boolean = true,
    internal val isPlaying: Boolean = false,
    internal val isFullscreen: Boolean = false,
    internal val isLoading: Boolean = false,
    internal val isAutoPlay: Boolean = true,
    val screenResult: TrailersScreenResult? = null,
    val isProxy: Boolean = false,
)
