/*
 * Builds the Item analytics event for a tap on a trailer in a line on each call, from the line's
 * id, title and index, the trailer and content ids, and the index given at construction.
 */
package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

class TrailerItemClickAction(private val line: GeneralLines.Line, private val entity: TrailerEntity, private val index: Int) :
    () -> Any {
    /**
     * index carries the index passed in.
     */
    override fun invoke() = EventMeta.ShowcaseMeta.Trailer.Item(
        line.id, line.title, lineIndex = line.lineIndex,
        trailerId = entity.id, contentId = entity.content.id,
        index = index
    )
}
