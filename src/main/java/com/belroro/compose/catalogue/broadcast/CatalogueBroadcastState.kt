/*
 * Immutable snapshot of a broadcast catalogue page: its lines, feature banners, network error,
 * refresh flags and slug.
 */
package com.belroro.compose.catalogue.broadcast

import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

data class CatalogueBroadcastState(
    val lines: List<ShowcaseLine> = emptyList(),
    val feature: List<ShowcaseFeatureBannerEntity> = emptyList(),
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isProxy: Boolean = false,
    val isRefreshing: Boolean = false,
    val screenSlug: String = "",
    val isChannels: Boolean = false,
) {
    companion object {
        /**
         * The positional empty string lands on screenSlug and isChannels keeps its default, so
         * this equals an instance built from all defaults.
         */
        val empty = CatalogueBroadcastState(
            emptyList(),
            emptyList(),
            networkError = NetErrorType.NO_ERROR,
            isProxy = false,
            isRefreshing = false,
            "",
        )
    }
}
