package ru.obverix.database.downloads.impl.internal

import valvovia.BaseRoomDatabase
import valvovia.DownloadDao
import valvovia.DownloadQueueDao
import valvovia.VideoItemDao
import valvovia.VideoProgressDao

/**
 * Each accessor returns one of the four DAOs of the downloads store. DownloadsDatabase_Impl
 * provides the instances.
 */
public abstract class DownloadsDatabase : BaseRoomDatabase() {
    public abstract fun getDownloadDao(): DownloadDao

    public abstract fun getDownloadQueueDao(): DownloadQueueDao

    public abstract fun getVideoItemDao(): VideoItemDao

    public abstract fun getVideoProgressDao(): VideoProgressDao
}
