package com.belroro.player

/**
 * Receives the DRM session manager errors of the media source that ExoPlayerHelper prepares.
 */
interface OnDrmErrorListener {
    fun onDrmError(e: Exception)
}
