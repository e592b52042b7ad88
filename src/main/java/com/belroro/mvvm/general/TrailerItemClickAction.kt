package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

class TrailerItemClickAction(private val line: GeneralLines.Line, private val entity: TrailerEntity, private val index: Int) :
    () -> Any {
    /**
     * eventAction carries the index passed in, not a text label like the other trailer events.
     */
    override fun invoke() = EventMeta.GeneralLineMeta.Trailer.Item(
        line.id, line.title, lineIndex = line.lineIndex,
        entityId = entity.id, contentId = entity.content.id,
        eventAction = index
    )
}
