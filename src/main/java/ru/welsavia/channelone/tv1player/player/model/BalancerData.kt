/*
 * Carries one balancer result: optional country and geo strings, three stream playlists and three
 * millisecond offsets.
 */
package ru.welsavia.channelone.tv1player.player.model

data class BalancerData(
    val country: String?,
    val geo: String?,
    val liveHlsStreamPlaylist: List<Stream>,
    val liveMpdStreamPlaylist: List<Stream>,
    val liveMpdpStreamPlaylist: List<Stream>,
    val hlsTimeStampDeltaMs: Long,
    val dashTimeStampDeltaMs: Long,
    val timeZoneMs: Long
) {
    /**
     * This is true only when all three playlists are empty; for example, one HLS stream and no
     * DASH streams gives false.
     */
    fun hasNoStreams(): Boolean {
        return liveHlsStreamPlaylist.isEmpty()
                && liveMpdpStreamPlaylist.isEmpty()
                && liveMpdStreamPlaylist.isEmpty()
    }
}
