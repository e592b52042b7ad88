/*
 * Pairs a list of PointedRolls with a display limit defaulting to Int.MAX_VALUE, printing each
 * roll on its own line.
 */
package ru.valvoro.models

import kotlin.text.trimIndent
import kotlin.text.trimMargin

class PointedRollDescription(
    val rollData: List<PointedRoll> = emptyList(),
    val limit: Int = Int.MAX_VALUE
) {
    override fun toString(): String {
        return """
            |limit: $limit
            |size: ${rollData.size}, rollData: 
            |${rollData.joinToString(separator = "\n")}
            """.trimIndent().trimMargin()

    }
}
