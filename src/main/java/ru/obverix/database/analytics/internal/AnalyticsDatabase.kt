package ru.obverix.database.analytics.internal

import androidx.room.RoomDatabase
import valvovia.AnalyticsDao

abstract class AnalyticsDatabase : RoomDatabase() {
    /**
     * AnalyticsDatabase_Impl answers this with one DAO instance per database.
     */
    abstract fun analyticsDao(): AnalyticsDao
}
