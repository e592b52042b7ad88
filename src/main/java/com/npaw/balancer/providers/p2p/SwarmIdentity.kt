/*
 * Holds a swarm's canonical id, the kind of source it came from, and the raw resource URL.
 */
package com.npaw.balancer.providers.p2p

data class SwarmIdentity(
    val canonicalId: String,
    val source: Source,
    val rawResourceUrl: String,
) {
    enum class Source {
        VIDEO_ID,
        HLS_MASTER,
        DASH_MPD,
        URL_FALLBACK,
    }
}
