package valvovia

/** One entry of the playback-speed list. */
interface PlaybackSpeedItem
