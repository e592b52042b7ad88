package com.belroro.mvvm.video.seasons

import com.belroro.repositories.onError

import kotlin.jvm.internal.Ref

/**
 * The error handler runs as a side effect; the result is still returned.
 */
internal suspend fun VideoSeasonsViewModel.seasonsRequest(videoId: Ref.LongRef) =
        contentRepository.fetchSeasons(videoId.element).also {
            it.onError(SeasonsErrorHandler(this))
        }
