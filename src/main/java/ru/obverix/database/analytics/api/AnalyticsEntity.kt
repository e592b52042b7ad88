/*
 * Holds one analytics record made of an id, a time value and a payload string.
 */
package ru.obverix.database.analytics.api

data class AnalyticsEntity(
    val id: Long = 0L,
    val time: Long = 0L,
    val payload : String = ""
)
