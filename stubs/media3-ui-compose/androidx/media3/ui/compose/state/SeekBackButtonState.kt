// Stand-in for androidx.media3:media3-ui-compose (not served by the registry): SeekBackButtonState.
// isEnabled is true while the player allows seeking back; onClick seeks back; observe keeps
// isEnabled up to date until the calling coroutine is cancelled.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.Player
import androidx.media3.common.listen

class SeekBackButtonState(private val player: Player) {
    var isEnabled: Boolean by mutableStateOf(isSeekBackEnabled(player))
        private set

    fun onClick() {
        player.seekBack()
    }

    suspend fun observe(): Nothing =
        player.listen { events ->
            if (events.contains(Player.EVENT_AVAILABLE_COMMANDS_CHANGED)) {
                isEnabled = isSeekBackEnabled(this)
            }
        }

    private fun isSeekBackEnabled(player: Player) = player.isCommandAvailable(Player.COMMAND_SEEK_BACK)
}
