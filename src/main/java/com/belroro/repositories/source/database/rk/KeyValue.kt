/*
 * Room row of the catalystLocalStorage table, one non-null value per unique key.
 */
package com.belroro.repositories.source.database.rk

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "catalystLocalStorage")
data class KeyValue(
    @PrimaryKey val key: String,
    @ColumnInfo val value: String
)
