package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadVideoAndState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the next downloaded episode after the current one:
 * plays it when its download is completed, otherwise closes the player.
 */
internal suspend fun PlayerViewModel.onPlayerStateChanged() {
    val currentContent = this.playBackEntity.value
    // Sorted by numeric season before groupBy, so the groups keep that order and the loop visits
    // seasons in ascending order.
    val itemsToAutoPlay = this.downloadVideoRepository.getExistingItems(currentContent.videoId, this.downloadIds)
        .sortedBy { it.video.seasonNumber.toInt() }
        .groupBy { it.video.seasonNumber }

    var needSeason = currentContent.seasonNumber
    var needEpisode = currentContent.episodeNumber
    var nextVideo: DownloadVideoAndState? = null

    for (group in itemsToAutoPlay) {
        if (needSeason == group.key) {
            nextVideo = group.value.sortedBy { it.video.episodeNumber.toInt() }.firstOrNull { it.video.episodeNumber > needEpisode }
        }
        if (nextVideo != null) break
        // Example: at season 2 episode 5 with nothing after 5 in season 2, the search moves to
        // season 3 from episode 0, so its first episode is picked.
        if (needSeason <= group.key) {
            // nothing left in this season: continue with the first episode of the next one
            needSeason = itemsToAutoPlay.keys.firstOrNull { it > needSeason } ?: (needSeason + 1)
            needEpisode = 0
        }
    }

    // only a completely downloaded video can be played next
    val video = if (nextVideo?.state?.state == DownloadState.COMPLETED) nextVideo else null

    val playStatus = downloadState
    if (playStatus != null) {
        // The second argument is true only when no playable next video was found.
        checkForDelete(playStatus.video, video == null)
    }

    if (video != null) {
        if (video.state?.state == DownloadState.COMPLETED) {
            withContext(Dispatchers.Main) {
                playDownloadedVideo(video)
            }
        }
    } else {
        onCloseClick()
    }
}
