/*
 * Immutable description of one playable item: its stream and license endpoints, display text,
 * start position and Cast media tracks, with the MIME type defaulting to DASH.
 */
package com.belroro.player

import com.google.android.gms.cast.MediaTrack

import java.util.UUID

data class SimpleMediaInfo(
    val manifestUrl: String,
    val licenseUrl: String,
    val licenseKey: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val forceRusSubtitles: Boolean,
    val position: Long,
    val mimeType: String = "application/dash+xml",
    val mediaTracks: List<MediaTrack> = emptyList(),
    val drmSchemeUuid: UUID? = null
)
