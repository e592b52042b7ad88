package com.belroro.database.analytics.internal

import valvovia.AnalyticsDao
import valvovia.RoomDatabase

abstract class AnalyticsDatabase : RoomDatabase() {
    /**
     * AnalyticsDatabase_Impl overrides this with one lazily created AnalyticsDao_Impl.
     */
    abstract val analyticsDao: AnalyticsDao
}
