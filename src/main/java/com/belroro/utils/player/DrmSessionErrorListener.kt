/*
 * Forwards DRM session manager errors to an optional OnDrmErrorListener; when the listener is
 * null, the errors are dropped.
 */
package com.belroro.utils.player

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource

class DrmSessionErrorListener(
  private val errorListener: OnDrmErrorListener?
) : DrmSessionEventListener {

  override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
    errorListener?.onDrmError(error)
  }
}
