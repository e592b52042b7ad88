/*
 * Syncs every season of the video concurrently, then awaits the results in season order. After
 * each await it republishes the growing list to the owner's videos, and it clears refreshing once
 * all seasons are done.
 */
package com.belroro.mvvm.video

import com.belroro.repositories.models.Video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.syncSeasons(sourceVideo: Video, owner: VideoInfoViewModel) {
    val jobs = sourceVideo.seasons.map { season ->
        async { owner.syncSeasonsWithEpisodeStates(season.id) }
    }
    val videos: MutableList<Video> = mutableListOf()
    for (job in jobs) {
        // A source with a live broadcast overrides each synced season's title and liveBroadcast
        // with its own.
        if (sourceVideo.hasLiveBroadCast()) {
            val video = job.await().copy(
                title = sourceVideo.title,
                liveBroadcast = sourceVideo.liveBroadcast
            )
            videos.add(video)
        } else {
            videos.add(job.await())
        }
        // A fresh list is published each time, so observers never hold the list that is still
        // being appended to.
        owner.videos.value = videos.toList()
    }
    owner.refreshing.value = false
}
