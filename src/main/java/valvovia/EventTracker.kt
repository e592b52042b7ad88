package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class EventTracker(val owner: MediaPlayer2?) {

    /**
     * Mirrors the player's loading flag each time an allowed event arrives.
     */
    val isBusy: MutableState<Boolean> = mutableStateOf(false)

    val isEnabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * With a null owner this stays null, and collectEvents returns at once without collecting.
     */
    val filteredEvents = owner?.let {
        ComposePlayerHolder(
            owner = it,
            // player event types this holder listens for
            allowedTypes = *intArrayOf(5, 13),
            onEvent = { player ->
                isBusy.value = player.isLoading
                isEnabled.value = true
            }
        )
    }

    suspend fun collectEvents() {
        filteredEvents?.selectTracks()
    }
}
