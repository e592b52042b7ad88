package valvovia

/** The events of the playback. */
interface PlaybackEvent
