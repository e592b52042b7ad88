package ru.valvoro.ctc_android_adsdk

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** How often the view's state is polled: a playing player moves about this far between polls. */
private const val POLL_INTERVAL_MS = 200L

/**
 * Polls PlayerLayerView.updateState on the main thread while [player] is the view's player (load
 * builds a new one each call, and the old polling ends), until the player has played to the end.
 */
fun pollPlayerLayerState(view: PlayerLayerView, player: ExoPlayer): Job =
    CoroutineScope(Dispatchers.Main).launch {
        while (isActive && view.player === player) {
            view.updateState()
            if (view.state == PlayerState.PlayedToTheEnd) break
            delay(POLL_INTERVAL_MS)
        }
    }
