/*
 * Turns a playback entity into a Media3 DASH media item protected by Widevine, with the video id
 * as media id and the entity's manifest and license URLs.
 */
package com.belroro.entity

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import java.util.Collections

/**
 * Multi-session DRM is enabled, and no extra license request headers are sent.
 */
@UnstableApi
fun PlayBackEntity.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(videoId.toString())
        .setUri(Uri.parse(manifestUrl))
        .setMimeType(MimeTypes.APPLICATION_MPD)
        .setDrmConfiguration(
            MediaItem.DrmConfiguration
                .Builder(C.WIDEVINE_UUID)
                .setLicenseUri(licenseUrl)
                .setLicenseRequestHeaders(Collections.emptyMap())
                .setMultiSession(true)
                .build()
        )
        .build()
