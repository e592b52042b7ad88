/*
 * Supplies a composition-held media player whose lifetime follows the host lifecycle. A fresh
 * paused player is built on each start and released on each stop. On stop, the current item's id,
 * index and position go into saveable state. The next start hands them to the manager so the
 * player can seek back once that item reappears. Callers read the returned state, which is null
 * while stopped.
 */
package com.belroro.widget.compose.widget.trailers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@Composable
internal fun rememberManagedPlayer(): State<Player?> {
    val factory: (Context) -> Player = remember {
        { context: Context ->
            ExoPlayer.Builder(context)
                .build()
                .apply {
                    playWhenReady = false
                }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val context = LocalContext.current.applicationContext
    // rememberSaveable with the parcelable record lets the saved spot outlive recreation of the
    // host.
    val pendingSavedState = rememberSaveable { mutableStateOf<SavedPlayerState?>(null) }

    val manager = remember {
        PlayerManager(
            factory = { factory(context) },
        )
    }

    DisposableEffect(lifecycle) {
        // The player exists only while the lifecycle is started; its item and position survive a stop.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> manager.initialize(
                    pendingSavedState.value?.let { Triple(it.mediaId, it.mediaItemIndex, it.position) },
                )
                Lifecycle.Event.ON_STOP -> manager.saveState { (mediaId, itemIndex, position) ->
                    pendingSavedState.value = SavedPlayerState(mediaId, itemIndex, position)
                }
                else -> {}
            }
        }
        // If the lifecycle is already started, adding the observer replays ON_START, so a player
        // is created at once.
        lifecycle.addObserver(observer)
        ManagedPlayerDisposable(lifecycle, observer)
    }

    return manager.player
}
