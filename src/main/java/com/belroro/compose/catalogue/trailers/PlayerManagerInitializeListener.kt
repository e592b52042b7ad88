/*
 * Listener that restores the saved playback position when a timeline arrives, then discards the
 * saved triple.
 */
package com.belroro.compose.catalogue.trailers

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import kotlin.jvm.internal.Ref

class PlayerManagerInitializeListener(
    val savedStateRef: Ref.ObjectRef<Triple<String, Int, Long>?>,
    val manager: PlayerManager,
    val player: Player,
) : Player.Listener {
    // Seeks back to the saved position once, if the saved media item is still at its index.
    override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
        savedStateRef.element?.let { triple ->
            triple.let { (mediaId, mediaItemIndex, position) ->
                if (!timeline.isEmpty && timeline.windowCount > mediaItemIndex &&
                    mediaId == timeline.getWindow(mediaItemIndex, manager.window).mediaItem.mediaId
                ) {
                    // With saved ("a", 2, 5000), this runs only when the timeline has at least
                    // three windows and window 2 has id "a"; it then seeks to 5000 ms there.
                    player.seekTo(mediaItemIndex, position)
                }
            }
            // The triple is cleared whether or not the seek happened, so later timeline changes
            // never seek.
            savedStateRef.element = null
        }
    }
}
