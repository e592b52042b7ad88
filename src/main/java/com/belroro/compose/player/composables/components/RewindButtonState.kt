/*
 * Keeps whether the player currently allows seeking back as Compose state. The value starts from
 * the player's current commands and is updated whenever the available commands change while
 * observe runs.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.listen

internal class RewindButtonState(
    val player: Player,
) {
    val canRewind = mutableStateOf(player.isCommandAvailable(Player.COMMAND_SEEK_BACK))

    suspend fun observe(): Nothing = player.listen { events ->
        if (events.contains(Player.EVENT_AVAILABLE_COMMANDS_CHANGED))
            // Here this is the Player that listen runs the block on.
            canRewind.value = this.isCommandAvailable(Player.COMMAND_SEEK_BACK)
    }
}
