package com.belroro.mvvm.player

import android.os.Handler
import androidx.media3.common.Player

import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the position on the player's application thread; the caller suspends until it returns.
 */
suspend fun readPlayerPosition(player: Player) = withContext(Handler(player.applicationLooper).asCoroutineDispatcher()) {
    player.currentPosition
}
