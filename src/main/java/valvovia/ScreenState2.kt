/*
 * An immutable snapshot for the track and playback settings screen: change permissions, the
 * selected quality, subtitle and audio indices, their item lists, subtitle style text, speed,
 * smart pause and snackbar events.
 */
package valvovia

data class ScreenState2(
    val enableChangeVideoQuality: Boolean,
    val enableChangeSubtitles: Boolean,
    val selectedVideoQuality: Int,
    val selectedSubtitle: Int,
    val selectedAudioTrack: Int,
    val videoQualityItems: List<VideoQualityItem>,
    val audioTrackItems: List<AudioTrackItem>,
    val subtitleTrackItems: List<SubtitleTrackItem>,
    val subtitlesStyleText: String,
    val playbackSpeed: String,
    val enabledSmartPause: Boolean,
    val snackbarEvents: SnackbarEventSource
)
