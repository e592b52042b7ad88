package com.belroro.utils.player

import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import com.belroro.extensions.decodeBase64

@OptIn(UnstableApi::class)
fun SimpleMediaInfo.toMediaItem(metadata: MediaMetadata? = null): MediaItem {
  // With a stored licence the saved key set is used; otherwise the licence is fetched from
  // licenseUrl during playback.
  val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
    .apply {
      if (requiresLocalLicence) {
        setKeySetId(decodeBase64(offlineLicenseBase64))
      } else {
        setLicenseUri(licenseUrl?.toUri())
      }
    }
    .build()

  return MediaItem.Builder()
    .setUri(streamUrl.toUri())
    .setMimeType("application/dash+xml")
    .apply {
      metadata?.let { setMediaMetadata(it) }
    }
    .setDrmConfiguration(drmConfiguration)
    .build()
}
