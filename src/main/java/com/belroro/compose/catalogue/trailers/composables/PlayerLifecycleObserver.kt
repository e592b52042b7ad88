package com.belroro.compose.catalogue.trailers.composables

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives [manager] a player while the screen is started: one is built on start, and on stop the
 * current item and position go to [savedState] before the player is released.
 */
class PlayerLifecycleObserver(
    private val manager: PlayerManager,
    private val savedState: MutableState<Triple<String, Int, Long>?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> if (manager.playerState.value == null) {
                manager.playerState.value = manager.factory()
            }

            Lifecycle.Event.ON_STOP -> manager.saveAndRelease { savedState.value = it }
            else -> {}
        }
    }
}
