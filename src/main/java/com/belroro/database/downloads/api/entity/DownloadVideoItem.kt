/*
 * Holds the data for one downloaded video: urlMpd and license fields, titles, season and episode
 * numbers, saved position, offsets and alert flags.
 */
package com.belroro.database.downloads.api.entity

import valvovia.ContentType
import valvovia.VideoQuality

/**
 * The defaults give an empty item, except quality FULL_HD, ageRestrictions -1, and smokingAlert
 * and drugsAlert true, so a bare instance still raises both alerts.
 */
data class DownloadVideoItem(
    val id: Long = 0,
    val downloadId: Long = 0,
    val urlMpd: String = "",
    val license: String = "",
    val licenseKey: String = "",
    val type: ContentType = ContentType.UNKNOWN,
    val parentContentId: Long = 0,
    val contentId: Long = 0,
    val title: String = "",
    val originalTitle: String = "",
    val episodeTitle: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val duration: Long = 0L,
    val position: Long = 0L,
    val freezeFrame: String = "",
    val poster: String = "",
    val quality: VideoQuality = VideoQuality.FULL_HD,
    val rusSubtitles: Boolean = false,
    val ageRestrictions: Int = -1,
    val openingCreditsOffset: Long = 0L,
    val storyStartOffset: Long = 0L,
    val storyEndOffset: Long = 0L,
    val isLiveBroadcast: Boolean = false,
    val badge: String = "",
    val smokingAlert: Boolean = true,
    val drugsAlert: Boolean = true,
)
