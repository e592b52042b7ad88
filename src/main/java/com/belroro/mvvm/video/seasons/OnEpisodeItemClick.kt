/*
 * Handles a click on an episode row and chooses an action from the id of the clicked view. Before
 * that, it looks up the episode's download state across the ids of every profile. The container
 * and delete views remove an existing download. The download icon acts on the current state, or
 * starts a new download once a playback entity is resolved. The watch button tracks the click and
 * starts playback. Ids that match no branch do nothing.
 */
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
    val download = downloadVideoRepository.getDownloadStateByKeys(episode.id, profiles)
    when {
        it == R.id.clContainer || it == R.id.tvClickToDelete -> {
            // With no stored download, this branch does nothing.
            download?.run {
                downloadHelper.deleteDownload(downloadId = state.id)
            }
        }
        DownloadStateIconView.isTargetViewId(it) -> {
            // An empty list of profiles allowed to download shows the kids-profile message
            // instead.
            if (accountManager.downloadProfilesLiveData.value!!.isEmpty()) {
                isEmptyMessage.postValue(R.string.text_can_not_download_in_kids_profile)
            } else {
                download?.let { downloadEntity ->
                    downloadHelper.actionByState(downloadEntity.state.state, downloadEntity.state.id)
                } ?: run {
                    // seasons.value must already be set, as fetchVideoData does, before the !!
                    // reads here.
                    playBackHelper.playEntity(
                        videoType = VideoType.EPISODE,
                        videoId = episode.id,
                        catalogueType = CatalogueType.SERIES,
                        isDownload = true,
                        contentAssets = seasons.value!!.background,
                        title = seasons.value!!.title
                    ) { playBack: PlayBackEntity? ->
                        playBack?.let {
                            // The dialog is dismissed, the click is tracked and the download is
                            // started only when playback resolved to a non-null entity.
                            dialogResolver.dismiss()
                            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName, {
                                EventMeta.SeasonMeta.EpisodeDownload(selectedSeasonId)
                            })
                            viewModelScope.launch(Dispatchers.IO) {
                                downloadHelper.startDownloadVideo(
                                    videoType = VideoType.EPISODE,
                                    contentId = episode.id,
                                    catalogueType = CatalogueType.SERIES,
                                    contentAssets = seasons.value!!.background,
                                    str = seasons.value!!.title
                                )
                            }
                        }
                    }
                }
            }
        }
        it == R.id.tvWatch -> {
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName, {
                EventMeta.ProductMeta.EpisodeWatch(episode.id, episode.season.id, episode.content.id)
            })
            startWatching(episode.id, VideoType.EPISODE)
        }
    }
}
