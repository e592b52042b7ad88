/*
 * Immutable snapshot the settings screen renders; each selected index points into its matching
 * item list, and the -1 defaults are passed unchanged to the option lists as the selected item.
 */
package com.belroro.compose.player.settings

data class ScreenState(
    val enableChangeVideoQuality: Boolean = false,
    val enableChangeSubtitles: Boolean = true,
    val selectedVideoQuality: Int = -1,
    val selectedSubtitle: Int = -1,
    val selectedAudioTrack: Int = -1,
    val videoQualityItems: List<String> = emptyList(),
    val audioTrackItems: List<String> = emptyList(),
    val subtitleTrackItems: List<String> = emptyList(),
    val subtitlesStyleText: String = "",
    val playbackSpeed: String = "",
    val enabledSmartPause: Boolean = true,
)
