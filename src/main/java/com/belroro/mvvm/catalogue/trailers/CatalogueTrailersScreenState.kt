/*
 * Holds the immutable state of the catalogue trailers screen. The fragment changes fields through
 * copy, and the defaults describe an empty, muted, auto-playing portrait phone view.
 */
package com.belroro.mvvm.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.mvvm.main.trailers.TrailersFragmentResult

data class CatalogueTrailersScreenState(
    val trailers: List<ShowcaseTrailerEntity> = emptyList(),
    val isPortrait: Boolean = true,
    val isPhone: Boolean = true,
    val isVolumeMuted: Boolean = true,
    val isPlaying: Boolean = false,
    val isFullscreen: Boolean = false,
    val isLoading: Boolean = false,
    val isAutoPlay: Boolean = true,
    val fragmentResult: TrailersFragmentResult? = null,
)
