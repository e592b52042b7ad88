package com.belroro.mvvm.player

import androidx.media3.common.Player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the position on the IO dispatcher; the caller suspends until it returns.
 */
suspend fun readPlayerPosition(player: Player) = withContext(Dispatchers.IO) {
    player.currentPosition
}
