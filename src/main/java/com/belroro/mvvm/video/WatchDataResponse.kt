/*
 * Fetches the current video's watch context from the experience repository.
 */
package com.belroro.mvvm.video

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchWatchDataResponse(model: VideoInfoViewModel) =
    model.experienceRepository.getWatchContext(model.videoId)
