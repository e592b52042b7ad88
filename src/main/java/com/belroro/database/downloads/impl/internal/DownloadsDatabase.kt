package com.belroro.database.downloads.impl.internal

import valvovia.BaseRoomDatabase
import valvovia.DownloadDao
import valvovia.DownloadSizeUpdater
import valvovia.DownloadVideoDao
import valvovia.VideoProgressDao

/**
 * Exposes one DAO per data area; each accessor hands out the shared DAO for this database.
 */
abstract class DownloadsDatabase : BaseRoomDatabase() {

    abstract fun downloadVideoItemDao(): DownloadVideoDao

    abstract fun videoProgressDao(): VideoProgressDao

    abstract fun downloadDao(): DownloadDao

    abstract fun downloadHistoryDao(): DownloadSizeUpdater
}
