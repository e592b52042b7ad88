package com.belroro.compose.catalogue.trailers

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

/**
 * A suspend function type, so invoke must run in a coroutine; it plays the trailer by id with
 * retry.
 */
class PlayTrailerCallback(private val viewModel: CatalogueTrailersViewModel) : suspend (ShowcaseTrailerEntity) -> Unit {

    override suspend fun invoke(entity: ShowcaseTrailerEntity) {
        viewModel.playbackHelper.playEntityWithRetry(
            VideoType.TRAILER,
            entity.id,
            CatalogueType.fromVideoType(VideoType.TRAILER)
        )
    }
}
