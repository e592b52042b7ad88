/*
 * Parses the stored state text into a DownloadState by exact constant name. Null stays null, and
 * an unknown name throws.
 */
package com.belroro.repositories.source.database.app

import androidx.room.TypeConverter
import com.belroro.repositories.models.DownloadState

class DownloadStateConverter {
    @TypeConverter
    fun fromString(state: String?): DownloadState? {
        return state?.let { DownloadState.valueOf(it) }
    }
}
