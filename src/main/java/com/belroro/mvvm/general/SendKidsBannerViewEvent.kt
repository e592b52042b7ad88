/*
 * Builds the kids-profile banner-show analytics payload as a deferred function. Each call reads
 * the banner title string through the view model's resource reader and adds the line's id, title
 * and index.
 */
package com.belroro.mvvm.general

import com.belroro.R
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

private class SendKidsBannerViewEvent(
    private val viewModel: GeneralViewModel,
    private val line: GeneralLines.Line
) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return EventMeta.KidsProfileMeta.BannerShow(
            viewModel.resourceReader.getString(R.string.kids_profile_banner_title),
            line.id,
            line.title,
            line.lineIndex
        )
    }
}
