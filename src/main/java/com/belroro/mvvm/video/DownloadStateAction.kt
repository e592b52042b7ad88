/*
 * Handles a click on a download or play control for one video. It first looks up any existing
 * download for the signed-in profile. Depending on which view id was clicked, it then deletes that
 * download, advances it by its state, starts a new download, or starts playback. Repositories,
 * helpers and state flows all come from the shared view model.
 */
package com.belroro.mvvm.video

import com.belroro.R
import com.belroro.repositories.models.VideoType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.DownloadStateIconView

class DownloadStateAction(
    private val viewModel: VideoInfoViewModel,
    private val type: VideoType,
    private val videoId: Long,
    private val actionId: Int
) {

    suspend fun run() {
        // The lookup is limited to the current profile; with no token or profile id the list is
        // empty.
        val profileIds =
            viewModel.accountManager.account.value.tokenInfo?.profileId?.let { listOf(it) }
                .orEmpty()
        // Episodes are looked up by key, and other types take the first existing item, so state is
        // null when nothing is found.
        val state = when (type) {
            VideoType.EPISODE -> viewModel.downloadVideoRepository.getDownloadStateByKeys(videoId, profileIds)
            else -> viewModel.downloadVideoRepository.getExistingItems(videoId, profileIds).firstOrNull()
        }
        when {
            // Delete does nothing when no download exists.
            actionId == R.id.videoDeleteTv || actionId == R.id.videoDeleteMb -> {
                state?.let { viewModel.downloadHelper.deleteDownload(it.state.id) }
            }
            DownloadStateIconView.isTargetViewId(actionId) -> {
                // An empty account only raises a toast. An existing download is advanced by its
                // current state, and a new download starts only when none exists.
                if (viewModel.accountManager.account.value.isEmpty()) {
                    viewModel.toastMessage.value = R.string.no_network_connection_dialog_message
                } else if (state != null) viewModel.downloadHelper.actionByState(
                    state = state.state.state,
                    id = state.state.id
                ) else {
                    viewModel.analyticsHelper.trackEvent(AnalyticsAction.CLICK, viewModel.screenName) {
                        EventMeta.ProductMeta.EpisodeDownload(videoId)
                    }
                    viewModel.downloadHelper.startDownloadVideo(
                        videoType = type,
                        contentId = videoId,
                        catalogueType = viewModel.catalogueType.value,
                        contentAssets = viewModel.video.value.assets.toContentAssets(),
                        str = viewModel.video.value.title
                    )
                }
            }
            actionId == R.id.videoPlayMb || actionId == R.id.videoPlayTv -> {
                viewModel.analyticsHelper.trackEvent(AnalyticsAction.CLICK, viewModel.screenName) {
                    // The season id is the id of the listed video whose episodes include this one,
                    // and it is left null for movies.
                    val parentId =
                        viewModel.videos.value.find { it.episodes.any { episode -> episode.id == videoId } }?.id
                    EventMeta.ProductMeta.EpisodeWatch(
                        episodeId = videoId,
                        seasonId = when {
                            viewModel.video.value.isMovies -> null
                            else -> parentId
                        },
                        contentId = viewModel.videoId
                    )
                }
                viewModel.startWatching(id = videoId, videoType = type)
            }
        }
    }
}
