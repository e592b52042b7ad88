package ru.valvoro.models

import kotlin.text.trimIndent
import kotlin.text.trimMargin

/**
 * Описание рекламы по роллам вставки
 * @property rollData ролик вставки
 * @property limit Количество показов
 */
class BasicRollDescription(
    val rollData: BasicRoll = BasicRoll(),
    val limit: Int = Int.MAX_VALUE
) {
    /**
     * Runs after interpolation, so rollData's three-space lines set trimIndent's minimum indent
     * and print flush.
     */
    override fun toString(): String {
        return """
            |limit: $limit
            |rollData: 
            |$rollData
            """.trimIndent().trimMargin()

    }
}
