/*
 * Groups ad descriptions by roll slot. Five slots hold a BasicRollDescription, while midRoll holds
 * a PointedRollDescription, which lists rolls that each carry their own point and placeholders.
 * Every slot starts null until assigned. toString prints each slot's name followed by that slot's
 * text, which is null for unset ones.
 */
package ru.valvoro.models

import kotlin.text.trimIndent

class DomainAdModel {
    /**
     * Предыдущий ролик
     */
    var preRoll: BasicRollDescription? = null

    /**
     * Ролик для паузы
     */
    var pauseRoll: BasicRollDescription? = null

    /**
     * Постролл
     */
    var postRoll: BasicRollDescription? = null

    /**
     * Предролл паузы
     */
    var prePauseRoll: BasicRollDescription? = null

    /**
     * Рекламный ролик
     */
    var midRoll: PointedRollDescription? = null


    var contentRoll: BasicRollDescription? = null

    override fun toString(): String {
        return """
            |DomainAdModel:
            |preRoll:
            |$preRoll
            |pauseRoll:
            |$pauseRoll
            |postRoll:
            |$postRoll
            |prePauseRoll:
            |$prePauseRoll
            |midRoll:
            |$midRoll
            |contentRoll:
            |$contentRoll
        """.trimIndent()
    }


}
