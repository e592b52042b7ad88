/*
 * Builds a fresh favourite analytics event on each call, from the line's id, title and index and
 * the trailer's own id and content id.
 */
package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

class FavoriteClickAction(private val line: GeneralLines.Line, private val entity: TrailerEntity) :
    () -> Any {

    /**
     * favourites is sent as the opposite of entity.isFavorite at the time of the call, so false
     * gives true.
     */
    override fun invoke() = EventMeta.ShowcaseMeta.Trailer.Favourite(
        line.id,
        line.title,
        lineIndex = line.lineIndex,
        trailerId = entity.id,
        contentId = entity.content.id,
        favourites = !entity.isFavorite
    )

}
