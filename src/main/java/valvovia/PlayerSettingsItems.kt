package valvovia

// The item and event types of ScreenState2, the player settings state of one render.

/** One selectable video quality (ScreenState2.videoQualityItems; selectedVideoQuality indexes it). */
interface VideoQualityItem

/** One selectable audio track (ScreenState2.audioTrackItems; selectedAudioTrack indexes it). */
interface AudioTrackItem

/** One selectable subtitle track (ScreenState2.subtitleTrackItems; selectedSubtitle indexes it). */
interface SubtitleTrackItem

/** Where the settings screen's snackbar events come from (ScreenState2.snackbarEvents). */
interface SnackbarEventSource
