/*
 * Mirrors a media3 Player's loading state into Compose state that the UI can read. When a player
 * is given, a ComposePlayerHolder watches three player event types and copies isLoading into
 * isBusy.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player

internal class EventTracker(val owner: Player?) {

    val isBusy: MutableState<Boolean> = mutableStateOf(false)

    val isEnabled: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Null when owner is null, so collectEvents then returns at once without observing.
     */
    val filteredEvents = owner?.let {
        ComposePlayerHolder(
            renderer = it,
            // player event types this holder listens for
            trackIndices = intArrayOf(5, 13, Player.EVENT_IS_LOADING_CHANGED),
            updateState = { player ->
                isBusy.value = player.isLoading
                isEnabled.value = true
            }
        )
    }

    /**
     * Suspends for as long as the holder's observe runs.
     */
    suspend fun collectEvents() {
        filteredEvents?.observe()
    }
}
