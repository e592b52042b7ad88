/*
 * Loads seasons-catalogue metadata for the id held in the shared reference. Failures are posted
 * through SeasonsErrorHandler, and the result is still returned.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType

import kotlin.jvm.internal.Ref

internal suspend fun VideoSeasonsViewModel.seasonsRequest(videoId: Ref.LongRef) =
        contentRepository.getVideoMeta(videoId.element, CatalogueType.SEASONS).also {
            it.onError(SeasonsErrorHandler(this))
        }
