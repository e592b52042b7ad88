/*
 * Builds the BtnOrLogo analytics event for a logo tap in a trailer line on each call, with the
 * event action "logo", the line's id, title and index, and the trailer and content ids.
 */
package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

class LogoClickAction(private val line: GeneralLines.Line, private val entity: TrailerEntity) :
    () -> Any {

    override fun invoke() = EventMeta.GeneralLineMeta.Trailer.BtnOrLogo(
        line.id,
        line.title,
        lineIndex = line.lineIndex,
        eventAction = "logo",
        entityId = entity.id,
        contentId = entity.content.id
    )

}
