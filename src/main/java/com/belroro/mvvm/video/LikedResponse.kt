/*
 * Fetches the current video's like state from the view model's favorites repository.
 */
package com.belroro.mvvm.video

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchLikedResponse(model: VideoInfoViewModel) =
    model.favoritesRepository.getLikeState(model.videoId)
