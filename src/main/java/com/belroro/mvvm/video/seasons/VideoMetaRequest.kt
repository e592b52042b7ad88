/*
 * Loads seasons-catalogue metadata for a plain video id. Failures are posted through
 * VideoMetaErrorHandler, and the result is still returned.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType

internal suspend fun VideoSeasonsViewModel.videoMetaRequest(videoId: Long) =
        contentRepository.getVideoMeta(videoId, CatalogueType.SEASONS).also {
            it.onError(VideoMetaErrorHandler(this))
        }
