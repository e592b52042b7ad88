/*
 * Reports playback data from an ExoPlayer to analytics on top of a common adapter. Bitrate comes
 * from the current video format, read on the player's application looper. It falls back to the
 * audio format for audio-only content and then to an estimate. Most Player.Listener callbacks are
 * overridden with empty bodies. Player errors pass their numeric code and code name to the shared
 * ExoPlayer error handler and then set skipStateChangedIdle.
 */
package com.npaw.exoplayer

import android.content.Context

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.npaw.analytics.video.player.exoplayer.handleExoPlayerError
import com.npaw.core.util.thread.TaskUtil
import com.npaw.analytics.utils.analytics
import com.npaw.shared.extensions.Log

open class ExoPlayerAdapter(context: Context?, player: ExoPlayer?) : CommonExoPlayerAdapter(context, player) {



    /**
     * Traced cases: a video bitrate of 2500000 returns 2500000L. If that bitrate is
     * Format.NO_VALUE and the content is audio-only with an audio bitrate of 128000, it returns
     * 128000L. Otherwise it returns bitrateEstimate.
     */
    override fun getBitrate(): Long {
        // Player state is read through TaskUtil.runSyncIn on the player's application looper, the
        // thread ExoPlayer expects its state to be accessed from. A null player makes the lambda
        // yield null, which leads into the fallback path.
        val playerFormatTrackBitrate: Long? = TaskUtil.runSyncIn(
            player?.applicationLooper
        ) { player?.videoFormat }?.bitrate?.takeIf { it != Format.NO_VALUE }?.toLong()
        var trackBitrate = playerFormatTrackBitrate

        // takeIf maps Format.NO_VALUE to null, so an unknown bitrate is handled the same way as a
        // missing format.
        if (trackBitrate == null) {
            // When the content is not audio-only, the audio bitrate is never consulted, even if
            // the video bitrate is unknown.
            if (isOnlyAudio) {
                val audioFormatTrackBitrate: Long? = TaskUtil.runSyncIn(
                    player?.applicationLooper
                ) { player?.audioFormat?.bitrate?.takeIf { it != Format.NO_VALUE }?.toLong() }
                trackBitrate = audioFormatTrackBitrate
            }
            return trackBitrate ?: bitrateEstimate
        }

        return trackBitrate
    }

    // ---- Interface implementation ----
    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * These callbacks override with empty bodies and do not call super, so the events they carry
     * are neither handled here nor passed to the superclass implementation.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: @Player.TimelineChangeReason Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: @Player.PlaybackSuppressionReason Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: @Player.MediaItemTransitionReason Int) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: @Player.DiscontinuityReason Int) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: @Player.RepeatMode Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onCues(cueGroup: CueGroup) {}

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * The superclass handler runs first. The numeric error code is then turned into a string and
     * reported together with errorCodeName, the library's constant name for that code.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        val code = error.errorCode.toString()
        val detail = error.errorCodeName
        this.handleExoPlayerError(error, code, detail)
        // The flag is set only after the error has been reported; it is state inherited from the
        // common adapter.
        skipStateChangedIdle = true
        Log.analytics.debug("onPlayerError: $error")
    }

}
