/*
 * Implements the empty DAO; it only keeps the RoomDatabase passed in.
 */
package ru.obverix.database.downloads.impl.internal

import androidx.room.RoomDatabase

internal class DownloadQueueDao_Impl(
    @Suppress("unused") private val __db: RoomDatabase,
) : DownloadQueueDao
