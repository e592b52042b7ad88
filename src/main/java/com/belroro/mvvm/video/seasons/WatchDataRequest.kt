/*
 * Fetches the watch context for the given video's id from the experience repository.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.models.Video

internal suspend fun VideoSeasonsViewModel.watchDataRequest(meta: Video) =
        experienceRepository.getWatchContext(meta.id)
