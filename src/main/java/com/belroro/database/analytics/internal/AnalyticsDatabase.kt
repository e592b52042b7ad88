/*
 * Room database for analytics events that exposes its DAO as an abstract property.
 */
package com.belroro.database.analytics.internal

import androidx.room.RoomDatabase
import com.belroro.database.analytics.api.AnalyticsDao

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract val analyticsDao: AnalyticsDao
}
