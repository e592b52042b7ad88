package com.belroro.database.downloads.impl.internal

import androidx.room.Dao

/**
 * The downloads database's DAO for download sizes (its downloadHistoryDao). No caller queries it
 * yet, so it declares no query.
 */
@Dao
interface DownloadSizeUpdater
