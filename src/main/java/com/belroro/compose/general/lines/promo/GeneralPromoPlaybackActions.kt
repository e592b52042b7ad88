/*
 * Lists the actions a promo playback line can send: a favourite click that carries the whole line,
 * a call-to-action click, and a cover click.
 */
package com.belroro.compose.general.lines.promo

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType

sealed interface GeneralPromoPlaybackActions {

    data class OnFavouriteClick(val item: GeneralLines.Line) : GeneralPromoPlaybackActions

    /**
     * The call-to-action carries the assets and title as well as the ids and video type, while
     * OnCoverClick carries only the ids and type.
     */
    data class OnCtaClick(
        val id: Long,
        val lineId: Long,
        val type: VideoType,
        val assets: VideoAssets,
        val title: String
    ) : GeneralPromoPlaybackActions

    data class OnCoverClick(
        val id: Long,
        val lineId: Long,
        val type: VideoType
    ) : GeneralPromoPlaybackActions

}
