/*
 * Holds everything the player screen shows as one immutable value. Every field has a default, so
 * ScreenState() is a valid starting state, and changes are made with copy().
 */
package com.belroro.compose.player

import androidx.media3.common.Player

data class ScreenState(
    val player: Player? = null,
    val playerState: PlayerState = PlayerState(false, false),
    val subtitleStyle: SubtitleStyle = SubtitleStyle.DEFAULT,
    val gesturesControlState: GesturesControlState = GesturesControlState(),
    val gestureHelperState: GestureHelperState = GestureHelperState(),
    val controlsState: PlayerControlsState = PlayerControlsState(),
    val actionButtonState: ActionButtonState = ActionButtonState(),
    val headerState: HeaderState = HeaderState(),
    val castState: CastState = CastState(),
    val subControlState: SubControlState = SubControlState(),
    val debugInfo: PlayerDebugInfo = PlayerDebugInfo(),
    val geoError: GeoError = GeoError(false, false),

    val isInPipMode: Boolean = false
)
