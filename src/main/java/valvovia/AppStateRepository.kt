package valvovia

import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide layout and player state that the tab navigator routes by: whether the compact
 * (kids) layout is on, and whether a player is showing.
 */
interface AppStateRepository {
    val compactMode: StateFlow<Boolean>
    val playerState: StateFlow<PlayerState>

    /** Whether a player is showing; the navigator only asks whether it is INACTIVE. */
    enum class PlayerState { INACTIVE, ACTIVE }
}
