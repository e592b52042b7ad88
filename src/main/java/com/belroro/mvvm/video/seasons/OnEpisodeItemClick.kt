package com.belroro.mvvm.video.seasons

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.DownloadStateIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun VideoSeasonsViewModel.onEpisodeItemClick(episode: Episode, it: Int) {

    //ids of the profiles
    val profiles = accountManager.profilesLiveData.value!!.map { profile -> profile.id }
    //check if the selected episode is in the download list or not
    val download = downloadVideoRepository.findDownload(episode.id, profiles)
    // `it` is the id of the clicked view, and each branch handles one kind of view.
    when {
        it == R.id.clContainer || it == R.id.tvClickToDelete -> {
            // Deletes only when a download exists; otherwise nothing happens.
            download?.run {
                downloadHelper.deleteDownload(id = state.id)
            }
        }
        DownloadStateIconView.isStateIcon(it) -> {
            // With no profile allowed to download, only a message is shown.
            if (accountManager.downloadProfilesLiveData.value!!.isEmpty()) {
                isEmptyMessage.postValue(R.string.text_can_not_download_in_kids_profile)
            } else {
                download?.let { downloadEntity ->
                    downloadHelper.handleDownloadState(downloadEntity.state.state, downloadEntity.state.id)
                } ?: run {
                    // With no download yet, playback is requested first. The download starts only
                    // if a playback entity comes back. Requires `seasons` to be set.
                    playBackHelper.requestPlayBack(
                        type = VideoType.EPISODE,
                        id = episode.id,
                        catalogueType = CatalogueType.SERIES,
                        noFuture = false,
                        nextId = seasons.value!!.nextId,
                        catalogueId = seasons.value!!.catalogueId
                    ) { playBack: PlayBackEntity? ->
                        playBack?.let {
                            dialogResolver.dismiss()
                            analyticsHelper.sendEvent(AnalyticsAction.CLICK, screenName, {
                                EventMeta.SeasonMeta.EpisodeDownload(selectedSeasonId)
                            })
                            // Runs on IO in viewModelScope, so it outlives the callback but is
                            // cancelled together with the view model.
                            viewModelScope.launch(Dispatchers.IO) {
                                downloadHelper.startDownload(
                                    type = VideoType.EPISODE,
                                    id = episode.id,
                                    catalogueType = CatalogueType.SERIES,
                                    nextId = seasons.value!!.nextId,
                                    catalogueId = seasons.value!!.catalogueId
                                )
                            }
                        }
                    }
                }
            }
        }
        it == R.id.tvWatch -> {
            analyticsHelper.sendEvent(AnalyticsAction.CLICK, screenName, {
                EventMeta.SeasonMeta.EpisodeWatch(episode.id, episode.season.id, episode.content.id)
            })
            startWatching(episode.id, VideoType.EPISODE)
        }
    }
}
