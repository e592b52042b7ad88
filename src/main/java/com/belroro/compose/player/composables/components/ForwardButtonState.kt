/*
 * Holds whether the player currently allows seeking forward as Compose state. The value is read
 * once at construction, so it is usable before observe starts, and is then re-read on each player
 * event for as long as observe keeps running.
 */
package com.belroro.compose.player.composables.components

import androidx.annotation.OptIn
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.Player.COMMAND_SEEK_FORWARD
import androidx.media3.common.listen
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
class ForwardButtonState(val player: Player){
    val isAvailable = mutableStateOf(player.isCommandAvailable(COMMAND_SEEK_FORWARD))

    // Keeps isAvailable in sync with the player until the calling coroutine is cancelled.
    suspend fun observe(): Nothing {
        player.listen {
            isAvailable.value = player.isCommandAvailable(COMMAND_SEEK_FORWARD)
        }
    }
}
