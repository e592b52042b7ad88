package ru.welsavia.channelone.tv1player.util

import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.util.Util
import java.util.UUID

/**
 * DRM helpers for the player.
 */
object DrmUtils {
    /**
     * The DRM system UUID for a scheme name ("widevine", "playready", "clearkey") or a UUID
     * string. Throws UnsupportedDrmException for anything else.
     */
    fun uuidFromScheme(drmScheme: String): UUID =
        Util.getDrmUuid(drmScheme)
            ?: throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
}
