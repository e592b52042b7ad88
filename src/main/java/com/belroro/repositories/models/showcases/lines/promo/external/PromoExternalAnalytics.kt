package com.belroro.repositories.models.showcases.lines.promo.external

import com.belroro.repositories.models.showcases.lines.BaseShowcaseLineAnalytics
import com.belroro.repositories.models.showcases.lines.ShowcaseLine

/**
 * Аналитика событий для PromoExternal
 */
interface PromoExternalAnalytics : BaseShowcaseLineAnalytics {

    /**
     * Событие нажатия
     */
    fun sendExternalClick(model: ShowcaseLinePromoExternal)

    /**
     * Заглушка обработчика аналитики
     * Использовать в качестве значения по умолчанию
     */
    object Stub : PromoExternalAnalytics {

        // Both handlers do nothing, so a line built without a real handler can still be drawn and
        // tapped without sending events.
        override fun sendImpression(line: ShowcaseLine) = Unit
        override fun sendExternalClick(model: ShowcaseLinePromoExternal) = Unit
    }

}
