/*
 * Restores a saved playback position when a timeline arrives. The player seeks there only if the
 * saved index lies inside the timeline and that window's media id matches. The saved entry is
 * cleared after the first check, whether or not it matched, so it applies at most once.
 */
package com.belroro.compose.catalogue.trailers.composables

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import kotlin.jvm.internal.Ref

class PlayerTimelineListener(
    private val savedStateRef: Ref.ObjectRef<Triple<String, Int, Long>?>,
    private val manager: PlayerManager,
    private val player: Player
) : Player.Listener {

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // For example, saved ("a", 2, 5000) against three windows with window 2 "a" seeks to 5000
        // ms; against two windows it is skipped.
        savedStateRef.element?.let { (savedId, savedIndex, savedPosition) ->
            if (!timeline.isEmpty &&
                timeline.windowCount > savedIndex &&
                savedId == timeline.getWindow(
                    savedIndex,
                    manager.window,
                    0
                ).mediaItem.mediaId
            ) {
                player.seekTo(savedIndex, savedPosition)
            }
            savedStateRef.element = null
        }
    }
}
