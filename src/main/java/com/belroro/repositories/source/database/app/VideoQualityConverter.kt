/*
 * Reads stored quality text as a VideoQuality. Null gives UNKNOWN, while a name that matches no
 * constant falls back to FULL_HD, the column's migration default.
 */
package com.belroro.repositories.source.database.app

import androidx.room.TypeConverter
import com.belroro.repositories.settings.download.entities.VideoQuality

class VideoQualityConverter {
    @TypeConverter
    fun fromString(value: String?): VideoQuality {
        return value?.let { quality ->
            runCatching {
                VideoQuality.valueOf(quality)
            }.getOrElse {
                VideoQuality.FULL_HD
            }
        } ?: VideoQuality.UNKNOWN
    }
}
