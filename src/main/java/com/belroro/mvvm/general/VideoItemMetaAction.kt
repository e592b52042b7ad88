/*
 * Builds a line analytics event through EventMeta.GeneralLineMeta.valueOf on each call, from an
 * int type, the item as a line, its position and the view model's resourceReader.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.utils.analytics.models.EventMeta

class VideoItemMetaAction(
    private val type: Int,
    private val item: GeneralVideoListItem,
    private val position: Int,
    private val viewModel: GeneralViewModel
) :
    () -> Any {
    /**
     * The item must be a GeneralLines.Line, or the cast fails.
     */
    override fun invoke() = EventMeta.GeneralLineMeta.valueOf(
        type,
        item as GeneralLines.Line,
        position,
        viewModel.resourceReader
    )
}
