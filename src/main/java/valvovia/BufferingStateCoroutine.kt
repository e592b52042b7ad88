/*
 * Flags a loading error, emits Reload, waits the player's timeout, then emits Play and clears the
 * flag.
 */
package valvovia

import kotlinx.coroutines.delay

internal suspend fun bufferingState(player: TvPlayerController) {
    player.isLoadingError.set(true)
    player.commandChannel.emit(PlayerEvent2.Reload)
    delay(player.timeoutMs)
    player.commandChannel.emit(PlayerEvent2.Play)
    player.isLoadingError.set(false)
}
