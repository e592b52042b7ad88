/*
 * Fetches the current video's favorite status from the view model's favorites repository.
 */
package com.belroro.mvvm.video

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFavoriteResponse(model: VideoInfoViewModel) =
    model.favoritesRepository.getFavoriteStatus(model.videoId)
