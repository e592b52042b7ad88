/*
 * Restores a saved playback spot once, on the first timeline change after the player is created.
 * It seeks only when the saved item index exists and that window carries the same media id. It
 * then drops the saved state whatever the outcome, even for an empty timeline.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.media3.common.Player
import androidx.media3.common.Timeline

import kotlin.jvm.internal.Ref

class PendingSeekListener(
    private val pendingState: Ref.ObjectRef<Triple<String, Int, Long>?>,
    private val manager: PlayerManager,
    private val player: Player,
) : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        pendingState.element?.let {
            val (itemId, itemIndex, position) = it
            val canSeek = !timeline.isEmpty &&
                    timeline.windowCount > itemIndex &&
                    itemId == timeline
                        .getWindow(itemIndex, manager.window, 0)
                        .mediaItem
                        .mediaId

            if (canSeek) {
                player.seekTo(itemIndex, position)
            }
            pendingState.element = null
        }
    }
}
