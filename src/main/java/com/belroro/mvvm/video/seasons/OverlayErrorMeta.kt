/*
 * Builds analytics error metadata on demand: each call reads the localized episode-not-available
 * text through the view model's resource reader and tags it as an overlay error.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.R
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.EventMeta

internal class OverlayErrorMeta(
        private val viewModel: VideoSeasonsViewModel
) : Function0<Map<String, Any?>> {
    override fun invoke() = EventMeta.ErrorMeta(
            text = viewModel.resReader.getString(R.string.episode_not_available),
            type = AnalyticsErrorType.Overlay
    )
}
