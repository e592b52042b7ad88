/*
 * Builds the same BtnOrLogo line event as LogoClickAction on each call. The difference is the
 * event action, which is the trailer's playName instead of "logo".
 */
package com.belroro.mvvm.general

import com.belroro.entity.TrailerEntity
import com.belroro.repositories.models.GeneralLines
import com.belroro.utils.analytics.models.EventMeta

class WatchVideoAction(private val line: GeneralLines.Line, private val entity: TrailerEntity) :
    () -> Any {

    override fun invoke() = EventMeta.GeneralLineMeta.Trailer.BtnOrLogo(
        line.id,
        line.title,
        lineIndex = line.lineIndex,
        eventAction = entity.playName,
        entityId = entity.id,
        contentId = entity.content.id
    )

}
