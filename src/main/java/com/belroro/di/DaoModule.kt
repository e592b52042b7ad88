/*
 * Opens the app's one Room database from the application context and exposes its DAOs. The
 * database provider is @Singleton; each DAO provider is unscoped and only reads the matching
 * property of that database.
 */
package com.belroro.di

import android.content.Context
import androidx.room.Room
import com.belroro.repositories.source.database.app.AppDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import com.belroro.database.analytics.api.AnalyticsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(value = [SingletonComponent::class])
class DaoModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Migrations run step by step from version 2 through 7. A version with no path, such as 1
        // or a downgrade, makes Room drop and recreate every table, so stored rows are lost.
        return Room.databaseBuilder(
            context.applicationContext, AppDatabase::class.java, "room-database"
        ).addMigrations(
            AppDatabase.migration2To3,
            AppDatabase.migration3To4,
            AppDatabase.migration4To5,
            AppDatabase.migration5To6,
            AppDatabase.migration6To7
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Unscoped: this runs on each injection, but always reads from the one singleton AppDatabase.
     */
    @Provides
    fun provideAnalyticsDao(db: AppDatabase): AnalyticsDao {
        return db.analyticsDao
    }

    @Provides
    fun provideDownloadDao(db: AppDatabase): DownloadsDao {
        return db.downloadsDao
    }

    @Provides
    fun provideDownloadVideoItemsDao(db: AppDatabase): DownloadVideoItemsDao {
        return db.downloadVideoItemsDao
    }

    @Provides
    fun provideDownloadVideoProgressDao(db: AppDatabase): DownloadVideoProgressDao {
        return db.downloadVideoProgressDao
    }
}
