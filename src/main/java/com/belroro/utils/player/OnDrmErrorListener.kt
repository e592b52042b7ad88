/*
 * Callback for DRM session manager errors, which DrmSessionErrorListener invokes.
 */
package com.belroro.utils.player

interface OnDrmErrorListener {
  fun onDrmError(exception: Exception)
}
