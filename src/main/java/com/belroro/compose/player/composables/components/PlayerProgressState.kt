/*
 * Exposes a player's position, duration and buffered position as Compose state, and refreshes them
 * on a timer while playback runs. observe() must run in a coroutine for as long as the values are
 * needed. It starts the polling loop right away, then listens to player events. It restarts the
 * loop when playback starts, and stops it after one last position read when playback stops.
 * Duration changes only when the player reaches the ready state.
 */
package com.belroro.compose.player.composables.components

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableLongStateOf
import androidx.media3.common.Player
import androidx.media3.common.listen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Stable
class PlayerProgressState(
    private val player: Player,
    private val updateIntervalMs: Long,
) {
    val position: Long
        get() = positionInternal.longValue
    val duration: Long
        get() = durationInternal.longValue
    val bufferedPosition: Long
        get() = bufferedPositionInternal.longValue

    /**
     * A negative position, such as an unset one, is read as 0.
     */
    private val positionInternal = mutableLongStateOf(player.currentPosition.takeIf { it >= 0 } ?: 0)
    /**
     * A duration below 1, such as an unset negative one, becomes 1, so this value never starts
     * below 1.
     */
    private val durationInternal = mutableLongStateOf(player.duration.takeIf { it >= 1 } ?: 1)
    private val bufferedPositionInternal = mutableLongStateOf(0)
    internal var positionUpdateJob: Job? = null

    /**
     * The return type is Nothing because listen suspends until the calling coroutine is cancelled.
     */
    suspend fun observe(): Nothing {
        startPositionUpdateJob()
        player.listen { events: Player.Events ->
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                if (player.playbackState == Player.STATE_READY) {
                    // A ready player whose duration is still below 1 leaves the previous value in
                    // place.
                    player.duration.takeIf { it >= 1 }?.let { durationInternal.longValue = it }
                }
            }
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                if (player.isPlaying) {
                    startPositionUpdateJob()
                } else {
                    // This final read makes the shown position match where playback stopped, since
                    // polling ends on the next line.
                    positionInternal.longValue = player.currentPosition
                    positionUpdateJob?.cancel()
                    positionUpdateJob = null
                }
            }
        }
    }

    private fun startPositionUpdateJob() {
        if (player.isPlaying) {
            // Any earlier job is cancelled first, so only one polling loop runs at a time.
            positionUpdateJob?.cancel()
            positionUpdateJob = CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    updatePositions()
                    // For example, with updateIntervalMs set to 500, the values refresh about
                    // twice a second while playing.
                    delay(updateIntervalMs)
                }
            }
        } else {
            positionUpdateJob?.cancel()
            positionUpdateJob = null
        }
    }

    private fun updatePositions() {
        positionInternal.longValue = player.currentPosition.takeIf { it >= 0 } ?: 0
        bufferedPositionInternal.longValue = player.bufferedPosition
    }
}
