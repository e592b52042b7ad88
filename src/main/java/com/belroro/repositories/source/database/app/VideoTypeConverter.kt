/*
 * Reads stored type text as a VideoType, giving UNKNOWN for null and for any name that matches no
 * constant.
 */
package com.belroro.repositories.source.database.app

import androidx.room.TypeConverter
import com.belroro.repositories.models.VideoType

class VideoTypeConverter {
    @TypeConverter
    fun fromString(type: String?): VideoType =
        type?.let { runCatching { VideoType.valueOf(it) }.getOrDefault(VideoType.UNKNOWN) }
            ?: VideoType.UNKNOWN
}
