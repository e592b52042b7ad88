package valvovia

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.listen

class PaymentAvailabilityChecker(val client: Player) {

    val isAvailable = mutableStateOf(client.isCommandAvailable(Player.COMMAND_SEEK_FORWARD))

    /**
     * Returns Nothing, so a call only ends by cancellation or an exception. Each change of the
     * player's available commands refreshes isAvailable.
     */
    suspend fun checkAvailability(): Nothing {
        client.listen { events ->
            if (events.contains(Player.EVENT_AVAILABLE_COMMANDS_CHANGED)) {
                isAvailable.value = isCommandAvailable(Player.COMMAND_SEEK_FORWARD)
            }
        }
    }
}
