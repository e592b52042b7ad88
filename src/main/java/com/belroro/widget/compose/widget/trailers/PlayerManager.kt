/*
 * Owns the current player and swaps it in and out. initialize builds a player from the factory and
 * publishes it through observable state. saveState reports the current item, index and position,
 * releases the player and clears the state. Leaving or abandoning composition runs saveState with
 * an empty callback, so only the release happens.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.Timeline

import kotlin.jvm.internal.Ref

@Stable
class PlayerManager(
    private val factory: () -> Player,
) : RememberObserver {

    val player: MutableState<Player?> = mutableStateOf(null)
    val window = Timeline.Window()

    // Creates the player; a saved item and position are restored once the timeline holds that item.
    fun initialize(savedState: Triple<String, Int, Long>?) {
        // The box lets the listener clear the pending triple after its single use.
        val pendingState = Ref.ObjectRef<Triple<String, Int, Long>?>()
        pendingState.element = savedState
        val newPlayer = factory()
        newPlayer.addListener(PendingSeekListener(pendingState, this, newPlayer))
        player.value = newPlayer
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        saveState {}
    }

    override fun onAbandoned() {
        saveState {}
    }

    fun saveState(savedState: (Triple<String, Int, Long>) -> Unit) {
        player.value?.let {
            // Without a current item nothing is reported, but the player is still released.
            it.currentMediaItem?.let { item ->
                savedState(
                    Triple(
                        item.mediaId,
                        it.currentMediaItemIndex,
                        it.currentPosition,
                    ),
                )
            }
            it.release()
        }
        player.value = null
    }
}
