package com.belroro.database.analytics.api

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One queued analytics event. Every field has a default; data class equality compares all three
 * fields, id included, and an id of 0 lets the database assign one on insert.
 */
@Entity(tableName = "analytics")
data class AnalyticsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "time", defaultValue = "0")
    val time: Long = 0L,
    @ColumnInfo(name = "payload", defaultValue = "")
    val payload: String = "",
)
