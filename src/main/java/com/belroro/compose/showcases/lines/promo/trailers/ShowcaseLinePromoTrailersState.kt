/*
 * Holds one immutable snapshot of the promo trailers line: its metadata, loaded trailers, paging
 * and refresh flags, and player settings. Every field is a val, so updates go through copy.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers

data class ShowcaseLinePromoTrailersState(
    val line: ShowcaseLinePromoTrailers = ShowcaseLinePromoTrailers.EMPTY,
    val items: List<ShowcaseTrailerEntity> = emptyList(),
    val pageNum: Int = 0,
    val listEndReached: Boolean = false,
    val isRefreshing: Boolean = false,
    val isFullscreen: Boolean = false,
    val isVolumeMuted: Boolean = true,
    val isPlaying: Boolean = false,
    val isAutoPlay: Boolean = true,
    val scrollNext: Boolean = false,
    val playWhenVisible: Boolean = true,
    val fragmentResult: TrailersScreenResult? = null,
    val isCatalogueTrailersEnable: Boolean = false,
) {
    companion object {
        /**
         * Data class equality makes a comparison with this instance true only when every field
         * still has its default value.
         */
        val empty = ShowcaseLinePromoTrailersState()
    }
}
