/*
 * Builds analytics metadata for the promo playback button on a line. It copies the line's id,
 * title, type and index, the button label and the id carried by the click.
 */
package com.belroro.mvvm.general

import com.belroro.R
import com.belroro.compose.general.lines.promo.GeneralPromoPlaybackActions
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

private class GeneralViewModelCtaClickLambda(
    private val line: GeneralLines.Line,
    private val actions: GeneralPromoPlaybackActions,
    private val viewModel: GeneralViewModel
) : () -> Any {
    override fun invoke(): Any {
        return EventMeta.ShowcaseMeta.LinePromoPlaybackBtn(
            line.id,
            line.title,
            line.type,
            line.lineIndex,
            viewModel.resourceReader.getString(R.string.item_movie_cta_button),
            (actions as GeneralPromoPlaybackActions.OnCtaClick).id
        )
    }
}
