/*
 * Builds the offline playlist for the current video from the downloads of all account profiles.
 * Items are grouped by season in ascending order, only completed items are kept, each season is
 * sorted by episode number, and the seasons are concatenated. The play control is shown only when
 * there is more than one episode.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.Episode

internal suspend fun PlayerViewModel.syncVideoEpisodes() {
    downloadIds = accountManager.profiles.value!!.map {
        it.id
    }
    val seasonEpisodes = mutableListOf<Episode>()
    playBackEntity.value!!.apply {
        downloadVideoRepository.getExistingItems(videoId, downloadIds).sortedBy {
            it.video.seasonNumber
        }.groupBy {
            it.video.seasonNumber
        }.forEach { season ->
            // Only fully downloaded episodes of each season are offered.
            season.value.filter {
                it.state.state == DownloadState.COMPLETED
            }.map { Episode.valueOf(it.video, resourceReader) }.sortedBy {
                it.number
            }.also {
                seasonEpisodes.addAll(it)
            }
        }
    }
    _playVisibility.value = seasonEpisodes.size > 1
    playlistEpisodes.value = seasonEpisodes
}
