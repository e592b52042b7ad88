package valvovia

/**
 * The speed control part of [ScreenState]: whether it shows, the chosen speed, and a flag that
 * PlayerStateCoroutine replaces alone (copy with mask 3 keeps the first two fields).
 */
data class ControlsState(
    val show: Boolean,
    val speed: Float,
    val isEnabled: Boolean,
)
