/*
 * Starts one concurrent episode-state sync per season of the given video on an IO coroutine in
 * viewModelScope, and waits until every season's sync has finished.
 */
package com.belroro.mvvm.video

import androidx.lifecycle.viewModelScope
import com.belroro.repositories.models.Video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal fun VideoInfoViewModel.syncSeasons(video: Video) {
    viewModelScope.launch(Dispatchers.IO) {
        val jobs = video.seasons.map { season ->
            async { syncSeasonsWithEpisodeStates(season.id) }
        }
        jobs.awaitAll()
    }
}
