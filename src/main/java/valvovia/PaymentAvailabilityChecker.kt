package valvovia

import com.belroro.compose.player.PlayerEvents


class PaymentAvailabilityChecker(val client: CommandPlayer) {

    val isAvailable = Holders.mutable(client.isCommandAvailable(12))

    /**
     * Returns Nothing, so a call only ends by cancellation or an exception.
     */
    suspend fun checkAvailability(): Nothing {
        PlayerEvents.listen(client, PlayerCallback(12, this))
    }
}
