package valvovia

/**
 * This sub control state is the live code's com.belroro.compose.player one; this name points at it.
 */
typealias SubControlState = com.belroro.compose.player.SubControlState
