package valvovia

/**
 * A timer of the player's states for the statistics tracker ([PlaybackStateTimer]); the tracker
 * settings hold it and reset its counters as events are sent.
 */
interface PlaybackTimer
