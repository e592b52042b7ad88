package com.belroro.database.analytics.api

/**
 * Data class equality compares all three fields, id included.
 */
data class AnalyticsEntity(
    val id: Long,
    val time: Long,
    val payload: String,
)
