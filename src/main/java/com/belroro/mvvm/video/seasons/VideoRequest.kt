/*
 * Loads series-catalogue metadata for the id held in the shared reference. Failures go through
 * VideoRequestErrorHandler, and the result is still returned.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType

import kotlin.jvm.internal.Ref

internal suspend fun VideoSeasonsViewModel.videoRequest(videoId: Ref.LongRef) =
        contentRepository.getVideoMeta(videoId.element, CatalogueType.SERIES).also {
            it.onError(VideoRequestErrorHandler(this))
        }
