package valvovia

/**
 * An event the player reports to its screen (state, qualities, subtitles, ...), posted through
 * the tab navigator and collected by the player screens.
 */
interface PlayerEvent
