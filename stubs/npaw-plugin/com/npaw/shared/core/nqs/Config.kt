// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the analytics
// service's session configuration, as far as the bundled session code reads it.
package com.npaw.shared.core.nqs

/**
 * Session lengths in seconds (a video view's own length is null when the service sets none), the
 * beat interval in milliseconds and the service token, null until the service gave one.
 */
data class Config(
    val sessionTime: Int = 0,
    val videoTime: Int? = null,
    val beatTimeMS: Long = 30_000L,
    val token: String? = null,
)
