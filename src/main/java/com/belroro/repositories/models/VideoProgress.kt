package com.belroro.repositories.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belroro.repositories.source.database.app.UUIDConverter
import java.util.UUID

/**
 * Keyed by id alone, so rows for different owners cannot share an id.
 */
@Entity
data class VideoProgress(
        @PrimaryKey
        val id: Long = 0,
        @ColumnInfo
        val episodeId: Long = 0,
        @ColumnInfo
        val position: Long = 0,
        @ColumnInfo
        val owner: UUID = UUIDConverter.defaultUuid,
)
