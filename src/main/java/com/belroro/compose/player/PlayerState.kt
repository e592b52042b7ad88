/*
 * Holds the player view flags: whether the video is scaled and whether it is buffering.
 */
package com.belroro.compose.player

data class PlayerState(
    val isScaled: Boolean = false,
    val isBuffering: Boolean = false,
)
