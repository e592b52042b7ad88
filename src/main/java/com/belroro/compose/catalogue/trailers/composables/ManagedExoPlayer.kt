/*
 * Provides a composable that returns the Compose state holding the current media player, with
 * ExoPlayer instances built from the application context through a remembered PlayerManager. A
 * saveable triple of media id, item index and position survives recreation. It is handed, with the
 * manager, to a PlayerLifecycleObserver that is added to the current lifecycle and removed when
 * the effect is disposed.
 */
package com.belroro.compose.catalogue.trailers.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun rememberManagedPlayer(): State<Player?> {
    // Each call builds a new ExoPlayer that starts playing as soon as it is ready.
    val playerFactory = { context: Context ->
        ExoPlayer.Builder(context)
            .build()
            .apply { playWhenReady = true }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    val context = LocalContext.current.applicationContext

    // Ensure that your application context is used rather than potentially
    // any activity context the composable is called from.
    val savedState = rememberSaveable { mutableStateOf<Triple<String, Int, Long>?>(null) }


    // remember keeps one manager for this composition, and as a RememberObserver it releases its
    // player when forgotten or abandoned.
    val manager = remember {
        PlayerManager {
            playerFactory(context)
        }
    }

    // Keyed on the lifecycle, so a new owner disposes the old observer before a fresh one is
    // registered.
    DisposableEffect(lifecycle) {
        val observer = PlayerLifecycleObserver(
            manager,
            savedState
        )
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    return manager.playerState
}
