/*
 * Holds the current Player in Compose state, together with a reusable Timeline.Window.
 * saveAndRelease passes the playing item's id, index and position to a callback, then releases the
 * player and clears the state. As a RememberObserver, it releases the player when it leaves
 * composition and discards the saved data.
 */
package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.Timeline

@Stable
class PlayerManager(
    val factory: () -> Player
) : RememberObserver {

    val playerState = mutableStateOf<Player?>(null)

    /**
     * Shared scratch window that PlayerTimelineListener fills during lookups, so each lookup
     * avoids a new allocation.
     */
    val window = Timeline.Window()

    fun saveAndRelease(savedState: (data: Triple<String, Int, Long>) -> Unit) {
        //Save state first
        playerState.value?.let { player ->
            player.currentMediaItem?.let { mediaItem ->
                savedState(
                    Triple(
                        mediaItem.mediaId,
                        player.currentMediaItemIndex,
                        player.currentPosition
                    )
                )
            }
            player.release()
        }
        // Cleared even when there was no player, so readers never keep a released instance.
        playerState.value = null
    }

    override fun onRemembered() {
    }

    override fun onAbandoned() {
        // The callback is empty, so only the release matters here.
        saveAndRelease { }
    }

    override fun onForgotten() {
        saveAndRelease { }
    }

}
