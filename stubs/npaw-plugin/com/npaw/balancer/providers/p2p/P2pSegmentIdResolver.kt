// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the track kinds of
// P2pSegmentIdResolver, which the project's P2P registry and store key segments by.
package com.npaw.balancer.providers.p2p

object P2pSegmentIdResolver {
    /** Kind of media track a segment belongs to. */
    enum class TrackType { VIDEO, AUDIO, SUBTITLES, UNKNOWN }
}
