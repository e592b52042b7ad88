/*
 * Preview fetch function that always returns PlayBackEntity.EMPTY, so the player effect loads
 * nothing and the null fallback scroll never runs.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity

object ShowcaseLinePromoTrailersPreviewEntityFetcher :
    suspend (ShowcaseTrailerEntity) -> PlayBackEntity? {
    override suspend fun invoke(p1: ShowcaseTrailerEntity): PlayBackEntity? {
        return PlayBackEntity.EMPTY
    }
}
