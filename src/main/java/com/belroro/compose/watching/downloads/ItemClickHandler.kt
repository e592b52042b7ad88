/*
 * Plays a downloaded video when its item is clicked. It looks up the download state by id and
 * hands it to the playback helper, with a callback bound to this entity and scope.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity
import com.belroro.utils.PlayBackHelper
import kotlinx.coroutines.CoroutineScope

class ItemClickHandler(
    private val viewModel: WatchingDownloadViewModel,
    private val entity: DownloadEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.videoRepository.getDownloadStateById(entity.downloadId)
            ?.let {
                viewModel.playBackHelper.playDownloadedVideo(
                    downloadState = it,
                    videoTitle = it.video.title,
                    callback = PlayBackEntityCallback(scope = scope, viewModel = viewModel, entity = entity)
                )
            }
    }
}
