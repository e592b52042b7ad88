package com.belroro.database.analytics.api

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The queue of analytics events waiting to be sent, oldest first. */
@Dao
interface AnalyticsDao {
    @Insert
    suspend fun insert(entity: AnalyticsEntity): Long

    /** The oldest queued event, or null when the queue is empty. */
    @Query("SELECT * FROM analytics ORDER BY ROWID ASC LIMIT 1")
    suspend fun getNext(): AnalyticsEntity?

    @Query("DELETE FROM analytics WHERE id = :id")
    suspend fun deleteById(id: Long)
}
