/*
 * Reacts to player callbacks: remote playback starts the controller's trackListener with
 * resetAction and any other playback type stops it, errors are logged and sent to Sentry, and
 * track changes become selection options. onTracksChanged first collects TrackOption and
 * NoTrackOption entries while updating trackSelector's lastAudioTrack and lastTextTrack and the
 * controller's audioTrack, textTrack and videoFormat, then applies them to controller.player in
 * the order added.
 */
package valvovia

import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.PlaybackException
import io.sentry.Sentry

internal class CastPlayerListener(
    private val playerHolder: MetadataLoader,
    private val controller: CastController,
) : PlayerListener2 {

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfoEvent) {
        when (deviceInfo.playbackType) {
            DeviceInfo.PLAYBACK_TYPE_REMOTE -> {
                controller.trackListener.start(controller.resetAction)
            }

            else -> {
                controller.trackListener.stop()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        AppLog.d(LogTag("AmediaPlayer")) { "HELPER onPlayerError = ${error.localizedMessage}" }
        Sentry.captureException(error)
    }

    override fun onTracksChanged(tracks: TracksInfo) {
        val result = buildList {
            val mediaInfo = playerHolder.mediaInfo
            val trackSelector = controller.trackSelector
            val playerConfig = controller.playerConfig
            val activeAudioTrack = trackSelector.selectedTrack(C.TRACK_TYPE_AUDIO, tracks)
            val previousAudioTrack = trackSelector.lastAudioTrack

            // With no remembered audio track, the default is matched by mediaInfo.audioTrackId,
            // then mediaInfo's audio language code, then "ru", then the first track; if none
            // exists, lastAudioTrack stays null and the search repeats next time.
            if (previousAudioTrack == null) {
                val allAudioTracks = trackSelector.availableTracks(C.TRACK_TYPE_AUDIO, tracks)
                val defaultAudioTrack = allAudioTracks.find { it.format.id == mediaInfo?.audioTrackId }
                    ?: allAudioTracks.find { it.format.language == mediaInfo?.audioLanguage?.code }
                    ?: allAudioTracks.find { it.format.language == "ru" }
                    ?: allAudioTracks.firstOrNull()
                defaultAudioTrack?.let { add(TrackOption(it, C.TRACK_TYPE_AUDIO)) }
                trackSelector.lastAudioTrack = defaultAudioTrack
            } else if (previousAudioTrack != activeAudioTrack) {
                trackSelector.lastAudioTrack = activeAudioTrack
            }

            // False when there is no active audio track or it has no language.
            val isDefaultAudioCyrillic = activeAudioTrack
                ?.format
                ?.language
                ?.run { MediaInfoLanguageProcessor.russianRegex.containsMatchIn(this) }
                ?: false

            val allTextTracks = trackSelector.availableTracks(C.TRACK_TYPE_TEXT, tracks)
            // The stored preference is used when the active audio language matches russianRegex or
            // preferRussianSubtitles is off; otherwise the first text track whose label matches is
            // queued, or nothing.
            if (isDefaultAudioCyrillic || !playerConfig.preferRussianSubtitles) {
                val preference = trackSelector.textPreference
                val preferredLanguage = preference.language
                val preferredId = preference.trackId
                val isPreferenceOff = preferredLanguage == "off"

                val preferredTextTrack = allTextTracks.find { it.format.id == preferredId }
                    ?: allTextTracks.find { it.format.language == preferredLanguage }
                // A preferred language of "off" disables subtitles even when a matching track
                // exists.
                if (isPreferenceOff || preferredTextTrack == null) {
                    add(NoTrackOption())
                } else {
                    add(TrackOption(preferredTextTrack, C.TRACK_TYPE_TEXT))
                }
            } else {
                allTextTracks
                    .find { MediaInfoLanguageProcessor.russianRegex.containsMatchIn(it.label) }
                    ?.let { add(TrackOption(it, C.TRACK_TYPE_TEXT)) }
            }

            controller.audioTrack = activeAudioTrack

            val activeTextTrack = trackSelector.selectedTrack(C.TRACK_TYPE_TEXT, tracks)
            // A changed text selection is remembered and queued again, so two text entries may be
            // queued and the later one is applied last.
            controller.textTrack = if (trackSelector.lastTextTrack == activeTextTrack) {
                trackSelector.lastTextTrack
            } else {
                trackSelector.lastTextTrack = activeTextTrack
                add(if (activeTextTrack == null) NoTrackOption() else TrackOption(activeTextTrack, C.TRACK_TYPE_TEXT))
                activeTextTrack
            }

            // Format of the first selected track in the first video group, or null.
            controller.videoFormat = tracks
                .groups
                .find { it.getType() == C.TRACK_TYPE_VIDEO }
                ?.let { group ->
                    (0 until group.length)
                        .find { group.isTrackSelected(it) }
                        ?.let(group::getTrackFormat)
                }
        }

        for (option in result) {
            when (option) {
                is TrackOption -> {
                    val trackRef = option.track
                    // Audio and text options both go to applyTextSelection; nothing happens while
                    // player is null.
                    if (option.trackType != C.TRACK_TYPE_VIDEO) controller.player?.applyTextSelection(trackRef)
                }
                is NoTrackOption -> controller.player?.let {
                    val currentOptions = it.trackSelectionParameters
                    it.trackSelectionParameters = currentOptions.buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).build()
                }
            }
        }
    }
}
