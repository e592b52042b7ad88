/*
 * Holds an ExoPlayer in a data class that Compose treats as stable.
 */
package com.belroro.widget.compose.widget

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.media3.exoplayer.ExoPlayer

@Stable
@Immutable
data class PlayerWrapper(val exoPlayer: ExoPlayer)
