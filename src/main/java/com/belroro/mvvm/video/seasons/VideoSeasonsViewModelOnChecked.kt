/*
 * When invoked, builds a SelectBtn meta from the view model's season id at index (0 if missing or
 * not a Long) and selectedSeasonId.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.utils.analytics.models.EventMeta

class VideoSeasonsViewModelOnChecked : () -> Any {
    private val viewModel: VideoSeasonsViewModel
    private val index: Int

    constructor(viewModel: VideoSeasonsViewModel, index: Int) {
        this.viewModel = viewModel
        this.index = index
    }

    override fun invoke(): Any = EventMeta.SeasonMeta.SelectBtn((viewModel.episodes as? List<*>)?.getOrNull(index) as? Long ?: 0L, viewModel.selectedSeasonId)
}
