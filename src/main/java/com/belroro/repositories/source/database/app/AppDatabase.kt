/*
 * Declares the Room database: four entity tables at schema version 7, one internal DAO per table,
 * and a companion that republishes the step migrations as static fields through @JvmField, so Java
 * callers can read them without getters.
 */
package com.belroro.repositories.source.database.app

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.VideoProgress
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.database.analytics.api.AnalyticsDao

/**
 * Raising the version without a migration path from each older version makes opening an existing
 * file fail, unless destructive fallback is enabled on the builder.
 */
@Database(
    entities = [
        DownloadItem::class,
        DownloadVideoItem::class,
        VideoProgress::class,
        AnalyticsEntity::class
    ],
    version = 7,
    exportSchema = true
)
@TypeConverters()
abstract class AppDatabase : RoomDatabase() {
    internal abstract val downloadsDao: DownloadsDao

    internal abstract val analyticsDao: AnalyticsDao
    internal abstract val downloadVideoItemsDao: DownloadVideoItemsDao
    internal abstract val downloadVideoProgressDao: DownloadVideoProgressDao

    companion object {

        // The migrations themselves are declared in AppMigrations.kt
        @JvmField
        val migration2To3 = APP_MIGRATION_2_3

        @JvmField
        val migration3To4 = APP_MIGRATION_3_4

        @JvmField
        val migration4To5 = APP_MIGRATION_4_5

        @JvmField
        val migration5To6 = APP_MIGRATION_5_6

        /**
         * Each field covers one step, so the steps must stay contiguous, and the last target must
         * equal the version declared above.
         */
        @JvmField
        val migration6To7 = APP_MIGRATION_6_7
    }
}
