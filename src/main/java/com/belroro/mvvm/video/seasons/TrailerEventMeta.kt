package com.belroro.mvvm.video.seasons

import com.belroro.repositories.models.LineItem
import com.belroro.utils.analytics.models.EventMeta

class TrailerEventMeta(
    private val item: LineItem,
    private val viewModel: VideoSeasonsViewModel
) : () -> Map<String, Any?> {
    /**
     * Throws if season is empty, so invoke it only once a video season is loaded.
     */
    override fun invoke(): Map<String, Any?> = EventMeta.SeasonMeta.TrailerBtn(item.id, viewModel.season.value!!.id, viewModel.selectedSeasonId)
}
