package com.belroro.mvvm.video.seasons

import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.Video
import com.belroro.utils.analytics.models.EventMeta

class TrailerEventMeta(
    private val item: LineItem,
    private val viewModel: VideoSeasonsViewModel
) : () -> EventMeta? {
    /**
     * Throws if currentSeason is empty or does not hold a Video, so invoke it only once a video
     * season is loaded.
     */
    override fun invoke(): EventMeta = EventMeta.SeasonMeta.TrailerBtn(item.id, (viewModel.currentSeason.value!! as Video).id, viewModel.selectedSeasonId)
}
