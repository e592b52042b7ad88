package com.belroro.compose.player

/**
 * Buttons of the playback controls that the screen handles.
 */
sealed interface PlayerAction {
    data object Settings : PlayerAction
    data object Next : PlayerAction
    data object Episodes : PlayerAction
    data object Back : PlayerAction
}
