/*
 * Holds the stored metadata for one downloaded video. This covers the manifest URL, license
 * fields, content and parent ids, titles and episode numbering. It also keeps the duration,
 * position, playback offsets, artwork, quality and badge.
 */
package ru.obverix.database.downloads.api.entity

import valvovia.VideoQuality
import com.belroro.repositories.models.VideoType

data class DownloadVideoItem(
    val id: Long = 0,
    val downloadId: Long = 0,
    val urlMpd: String = "",
    val license: String = "",
    val licenseKey: String = "",
    val type: VideoType = VideoType.UNKNOWN,
    val parentContentId: Long = 0,
    val contentId: Long = 0,
    val title: String = "",
    val originalTitle: String = "",
    val episodeTitle: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val duration: Long = 0,
    val position: Long = 0,
    val freezeFrame: String = "",
    val poster: String = "",
    val quality: VideoQuality = VideoQuality.FULL_HD,
    val rusSubtitles: Boolean = false,
    val ageRestrictions: Int = -1,
    val openingCreditsOffset: Long = 0,
    val storyStartOffset: Long = 0,
    val storyEndOffset: Long = 0,
    val isLiveBroadcast: Boolean = false,
    val badge: String = "",
)
