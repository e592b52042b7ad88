package ru.welsavia.channelone.tv1player.player.model

/**
 * Kind of stream a source URL points at: the live source orders (MPDP, MPD, HLS), the archive and
 * live kinds the player picks a media source by, and UNKNOWN for a name the config does not know.
 */
enum class VideoType {
    MPDP,
    MPD,
    HLS,
    DASH_VOD,
    DASH_LIVE,
    HLS_VOD,
    HLS_LIVE,
    MP4_VOD,
    UNKNOWN
}
