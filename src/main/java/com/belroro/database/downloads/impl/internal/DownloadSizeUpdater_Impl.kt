/*
 * Implements the empty DownloadSizeUpdater interface over a Room database, which it only stores.
 */
package com.belroro.database.downloads.impl.internal

import androidx.room.RoomDatabase

internal class DownloadSizeUpdater_Impl(
    @Suppress("unused") private val __db: RoomDatabase,
) : DownloadSizeUpdater
