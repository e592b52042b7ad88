/*
 * Gives a composable a player whose life follows the host lifecycle: one remembered PlayerManager
 * builds the player on each ON_START and releases it on ON_STOP. Before release, the media id,
 * item index and position are written into a saveable triple, which the next ON_START passes back
 * so playback resumes there. Callers read the returned State, which is null while stopped.
 */
package com.belroro.compose.catalogue.trailers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Each player built here starts playing as soon as it is ready.
 */
@Composable
fun rememberManagedExoPlayer(): State<Player?> = rememberManagedPlayer { context ->
    SimpleExoPlayer.Builder(context)
        .build()
        .apply { playWhenReady = true }
}

@Composable
fun rememberManagedPlayer(factory: (Context) -> Player): State<Player?> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val currentContext = LocalContext.current.applicationContext
    // Saveable, so the last position outlives configuration changes and restored instances.
    val savedState = rememberSaveable {
        mutableStateOf<Triple<String, Int, Long>?>(null)
    }
    val playerManager = remember {
        // The application context keeps the player from holding on to the activity.
        PlayerManager { factory(currentContext) }
    }
    DisposableEffect(lifecycle) {
        // Creates the player while started and releases it, keeping its position, once stopped.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> playerManager.initialize(savedState.value)
                Lifecycle.Event.ON_STOP -> playerManager.saveStateAndRelease(SavedStateUpdater(savedState))
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return playerManager.playerState
}
