package com.belroro.mvvm.player

import com.belroro.repositories.mediascope.MediaScopeEvent

/**
 * Sends a HEARTBEAT event to MediaScope with the current playback position.
 *
 * A no-op when there is no player.
 */
internal fun PlayerViewModel.sendMediaScopeHeartbeat() {
    // currentPosition is in milliseconds, read from the player at call time.
    playerHelper.player?.let { sendMediaScopeEvent(MediaScopeEvent.HEARTBEAT, it.currentPosition) }
}
