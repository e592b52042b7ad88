/*
 * Owns at most one player at a time behind a Compose state. initialize builds a new player from
 * the factory and attaches a listener that carries the saved triple. saveStateAndRelease reports
 * the current item and position, releases the player and clears the state. As a RememberObserver,
 * it also releases the player when it leaves composition, and in that case it discards the
 * position.
 */
package com.belroro.compose.catalogue.trailers

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import kotlin.jvm.internal.Ref

@Stable
class PlayerManager(val factory: () -> Player) : RememberObserver {
    val playerState = mutableStateOf<Player?>(null)
    /**
     * A reusable Window that the listener fills when it checks the saved item.
     */
    val window = Timeline.Window()

    fun initialize(savedState: Triple<String, Int, Long>?) {
        val savedStateRef = Ref.ObjectRef<Triple<String, Int, Long>?>()
        savedStateRef.element = savedState
        playerState.value = factory().also { player ->
            player.addListener(PlayerManagerInitializeListener(savedStateRef, this, player))
        }
    }

    fun saveStateAndRelease(savedState: (Triple<String, Int, Long>) -> Unit) {
        playerState.value?.let { player ->
            player.currentMediaItem?.also { mediaItem ->
                val mediaItemIndex = player.currentMediaItemIndex
                val position = player.currentPosition
                val mediaId = mediaItem.mediaId
                val triple = Triple(mediaId, mediaItemIndex, position)
                savedState(triple)
            }
            player.release()
        }
        // The state is cleared even when no player existed, so it reads null after every call.
        playerState.value = null
    }

    override fun onRemembered() {}

    override fun onAbandoned() {
        saveStateAndRelease { }
    }

    override fun onForgotten() {
        saveStateAndRelease { }
    }
}
