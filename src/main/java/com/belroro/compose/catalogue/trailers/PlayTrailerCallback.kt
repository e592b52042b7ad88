package com.belroro.compose.catalogue.trailers

import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

/**
 * A suspend function type, so invoke must run in a coroutine; it resolves the trailer's stream by id, with
 * retry (null when there is none).
 */
class PlayTrailerCallback(private val viewModel: CatalogueTrailersViewModel) : suspend (ShowcaseTrailerEntity) -> PlayBackEntity? {

    override suspend fun invoke(entity: ShowcaseTrailerEntity): PlayBackEntity? {
        return viewModel.playbackHelper.playEntityWithRetry(
            VideoType.TRAILER,
            entity.id,
            CatalogueType.fromVideoType(VideoType.TRAILER)
        )
    }
}
