/*
 * Declares an abstract Room database whose only accessor returns the analytics DAO.
 */
package ru.obverix.database.analytics.internal

import androidx.room.RoomDatabase
import com.belroro.database.analytics.api.AnalyticsDao

abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
