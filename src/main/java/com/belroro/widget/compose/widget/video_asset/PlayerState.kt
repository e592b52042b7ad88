/*
 * Playback phases held in the view state; only Ready carries the Player.
 */
package com.belroro.widget.compose.widget.video_asset

import androidx.media3.common.Player

internal sealed interface PlayerState {
    data object Idle : PlayerState

    data class Ready(val player: Player) : PlayerState

    data object End : PlayerState

    data object Error : PlayerState
}
