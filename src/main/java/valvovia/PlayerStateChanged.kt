package valvovia

/**
 * Carries only the new state. Two events are equal when their contentType is equal.
 */
internal data class PlayerStateChanged(val contentType: PlayerState3) : PlayerEvent
