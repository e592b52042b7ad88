/*
 * Builds share-button analytics metadata from the video id and the view model's selected season
 * id, read at call time.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.repositories.models.Video
import com.belroro.utils.analytics.models.EventMeta

class ShareEventMeta(
    private val video: Video,
    private val viewModel: VideoSeasonsViewModel
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = EventMeta.SeasonMeta.ShareBtn(video.id, viewModel.selectedSeasonId)
}
