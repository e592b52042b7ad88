package com.belroro.compose.player.settings.speed

/**
 * The position is an index into ScreenState.playbackSpeedItems, counted from zero.
 */
sealed interface ScreenActions {

    data object OnBackClick : ScreenActions

    data class OnSpeedSelected(val position: Int) : ScreenActions
}
