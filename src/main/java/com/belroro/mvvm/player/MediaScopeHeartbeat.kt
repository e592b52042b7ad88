package com.belroro.mvvm.player

import androidx.lifecycle.viewModelScope
import com.belroro.repositories.mediascope.MediaScopeEvent
import kotlinx.coroutines.launch

/**
 * Sends a HEARTBEAT event to MediaScope with the current playback position.
 *
 * A no-op when there is no player.
 */
internal fun PlayerViewModel.sendMediaScopeHeartbeat() {
    // currentPosition is in milliseconds, read from the player at call time.
    playerHelper.currentPlayer?.let {
        val position = it.currentPosition
        viewModelScope.launch { sendMediaScope(position, MediaScopeEvent.HEARTBEAT) }
    }
}
