/*
 * Declares the Room database for downloads, with abstract getters for four DAOs: downloads, the
 * download queue, video items and video progress. DownloadsDatabase_Impl overrides each getter.
 */
package ru.obverix.database.downloads.impl.internal

import androidx.room.RoomDatabase
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao as VideoItemDao
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao as VideoProgressDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao as DownloadDao

public abstract class DownloadsDatabase : RoomDatabase() {
    public abstract fun getDownloadDao(): DownloadDao

    public abstract fun getDownloadQueueDao(): DownloadQueueDao

    public abstract fun getVideoItemDao(): VideoItemDao

    public abstract fun getVideoProgressDao(): VideoProgressDao
}
