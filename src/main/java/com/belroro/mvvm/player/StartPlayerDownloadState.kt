/*
 * Stores the download state for the current episode in downloadState.
 */
package com.belroro.mvvm.player

internal suspend fun PlayerViewModel.loadDownloadState() {
    downloadState = downloadVideoRepository.getDownloadStateByKeys(playBackEntity.value.episodeId, downloadIds)
}
