package ru.obverix.database.downloads.impl.internal

import androidx.room.Dao

/**
 * The downloads database's DAO for the download queue. No caller queries it yet, so it declares
 * no query.
 */
@Dao
interface DownloadQueueDao
