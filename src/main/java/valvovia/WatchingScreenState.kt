package valvovia

/**
 * This watching screen state is the live code's com.belroro.compose.watching one; this name points at it.
 */
typealias WatchingScreenState = com.belroro.compose.watching.WatchingScreenState
