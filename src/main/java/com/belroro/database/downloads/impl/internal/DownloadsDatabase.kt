/*
 * Declares the downloads Room database as an abstract class with four abstract DAO accessors. A
 * concrete subclass must supply each DAO, and callers obtain them through these methods.
 */
package com.belroro.database.downloads.impl.internal

import androidx.room.RoomDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao

abstract class DownloadsDatabase : RoomDatabase() {

    abstract fun downloadVideoItemDao(): DownloadVideoItemsDao

    abstract fun videoProgressDao(): DownloadVideoProgressDao

    abstract fun downloadDao(): DownloadsDao

    abstract fun downloadHistoryDao(): DownloadSizeUpdater
}
