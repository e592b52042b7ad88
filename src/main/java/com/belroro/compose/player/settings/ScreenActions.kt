/*
 * Events the player settings screen sends to its handler; the data classes carry the tapped list
 * position or the new switch state, while the objects carry nothing.
 */
package com.belroro.compose.player.settings

sealed interface ScreenActions {
    data object OnBackClick : ScreenActions
    data object OnSubtitlesClick : ScreenActions
    data object OnPlaybackSpeedClick : ScreenActions
    data object OnDisabledItemClick : ScreenActions
    data class OnVideoQualitySelected(val position: Int) : ScreenActions
    data class OnAudioTrackSelected(val position: Int) : ScreenActions
    data class OnSubtitlesSelected(val position: Int) : ScreenActions
    data class OnSmartPauseSwitchChange(val checked: Boolean) : ScreenActions
}
