/*
 * Fetches every season of a video concurrently, awaits them all, and flattens their episodes into
 * one list in the order of video.seasons. An exception from any fetch cancels the others and
 * leaves episodes unchanged.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Video
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun PlayerViewModel.syncSeasons(video: Video) {
    episodes.value = coroutineScope {
        video.seasons.map { season -> async { fetchSeasonVideo(season) } }
            .map { it.await() }
            .fold(arrayListOf<Episode>()) { accumulator, seasonVideo ->
                accumulator += seasonVideo.episodes.map {
                    // The copy replaces the episode's season with one whose number and
                    // seasonNumber both take the fetched season video's seasonNumber.
                    it.copy(
                        season = Season(
                            number = seasonVideo.seasonNumber,
                            seasonNumber = seasonVideo.seasonNumber,
                        )
                    )
                }
                accumulator
            }
    }
    // Set only after every season loaded successfully.
    isSynced = true
    if (subVideoType.value == SubVideoType.EPISODES) subVideoType.value = SubVideoType.EPISODES
    applyEpisodesList()
}
