/*
 * Collects a few playback metrics from ExoPlayer analytics callbacks into fields that callers can
 * read but only this class writes: a dropped-frame count, total loaded bytes, the latest bitrate
 * estimate, and the last seen audio and video codec strings. Most callbacks are empty overrides,
 * and only the format-change, bandwidth, dropped-frame and onEvents handlers change state. A
 * CommonExoPlayerAdapter registered here is told to skip buffering when audio gets enabled after
 * the view has joined. reset() puts every metric back to its starting value but leaves the adapter
 * registration untouched, so one instance can start counting again.
 */
package com.npaw.exoplayer

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.npaw.analytics.utils.analytics
import com.npaw.shared.extensions.Log
import java.io.IOException

/**
 * Open, so a subclass can override any callback; an override of one of the five active handlers
 * must call super to keep its metric updating.
 */
open class ExoPlayerAnalyticsListener : AnalyticsListener {
    /**
     * Starts at -1 and returns to -1 on reset(). Each onDroppedVideoFrames report is added to the
     * current value, with -1 counted as zero.
     */
    var droppedFrames: Int = -1
        private set

    /**
     * Sum of every totalBytesLoaded reported by onBandwidthEstimate since construction or the last
     * reset(); it starts at 0.
     */
    var totalBytesAccumulated: Long = 0L
        private set

    /**
     * Null until registerCommonExoplayerAdapter() is called and again after
     * unregisterCommonExoplayerAdapter(); while null, onEvents does nothing.
     */
    private var exoPlayerAdapter: CommonExoPlayerAdapter? = null

    /**
     * Holds only the most recent estimate from onBandwidthEstimate, which replaces the old one
     * rather than adding to it; it is 0 until the first report and after reset().
     */
    var bitrateEstimate: Long = 0L
        private set

    /**
     * Codecs string of the last video input format seen by the three-argument
     * onVideoInputFormatChanged; null before any such event, after reset(), or when the format
     * carries no codecs string.
     */
    var videoCodec: String? = null
        private set

    /**
     * Same rule as videoCodec, fed by the three-argument onAudioInputFormatChanged.
     */
    var audioCodec: String? = null
        private set

    /**
     * Empty overrides like this one leave their event unobserved; the player still calls them, so
     * adding work here takes effect without any other wiring.
     */
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // No impl
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializationDurationMs: Long
    ) {
        // No impl
    }

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        // No impl
    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // No impl
    }

    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // No impl
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // Only this overload records the codec, because the two-argument overload below is empty;
        // a format whose codecs is null clears a codec stored earlier.
        audioCodec = format.codecs
    }

    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) {
        // No impl
    }

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) {
        // No impl
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        // No impl
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        // No impl
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        // No impl
    }

    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        // Bytes add up across reports: estimates carrying 500000 and then 300000 bytes leave the
        // total at 800000, while bitrateEstimate keeps only the second value.
        totalBytesAccumulated += totalBytesLoaded
        // The explicit this is needed because the parameter has the same name as the property and
        // would otherwise shadow it.
        this.bitrateEstimate = bitrateEstimate
    }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        // No impl
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) {
        // No impl
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        // No impl
    }

    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        // The -1 start is counted as zero, so the first report sets the exact count: from -1, a
        // report of 3 gives 0 + 3 = 3, and a later report of 2 gives 5; a first report of 0 moves
        // the field from -1 to 0, so it stays -1 only until the first report arrives.
        this.droppedFrames = this.droppedFrames.coerceAtLeast(0) + droppedFrames
    }

    /**
     * The player passes the events of one batch together, and this handler only looks for
     * EVENT_AUDIO_ENABLED among them.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        if (events.contains(AnalyticsListener.EVENT_AUDIO_ENABLED)) {
            exoPlayerAdapter?.let {
                // Comparing with true treats a null flagsState, or a null isJoined, as not joined,
                // so no buffer skip is requested before the join.
                if (it.flagsState?.isJoined == true) {
                    Log.analytics.debug("onEvents: EVENT_AUDIO_ENABLED")
                    // This reads the field again instead of using it, so an adapter unregistered
                    // between the check and this call makes it a no-op.
                    exoPlayerAdapter?.skipBufferDueToAudio()
                }
            }
        }
    }

    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        // No impl
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        // No impl
    }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // No impl
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // No impl
    }

    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        // No impl
    }

    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        // No impl
    }

    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
        // No impl
    }

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        // No impl
    }

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
        // No impl
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        // No impl
    }

    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) {
        // No impl
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // No impl
    }

    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) {
        // No impl
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        // No impl
    }

    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // No impl
    }

    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // No impl
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // No impl
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        // No impl
    }

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) {
        // No impl
    }

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) {
        // No impl
    }

    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) {
        // No impl
    }

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
        // No impl
    }

    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
        // No impl
    }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        // No impl
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        // No impl
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        // No impl
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        // No impl
    }

    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) {
        // No impl
    }

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) {
        // No impl
    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // No impl
    }

    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) {
        // No impl
    }

    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
        // No impl
    }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) {
        // No impl
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // Mirrors the audio handler: only this overload stores the codec, and a null codecs string
        // clears the value stored earlier.
        videoCodec = format.codecs
    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // No impl
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // No impl
    }

    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        // No impl
    }

    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        // No impl
    }

    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        // No impl
    }

    override fun onDeviceInfoChanged(eventTime: AnalyticsListener.EventTime, deviceInfo: DeviceInfo) {
        // No impl
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cues: List<Cue>) {
        // No impl
    }

    override fun onCues(eventTime: AnalyticsListener.EventTime, cueGroup: CueGroup) {
        // No impl
    }

    override fun onDeviceVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Int, muted: Boolean) {
        // No impl
    }

    override fun onMaxSeekToPreviousPositionChanged(eventTime: AnalyticsListener.EventTime, maxSeekToPreviousPositionMs: Long) {
        // No impl
    }

    override fun onSeekBackIncrementChanged(eventTime: AnalyticsListener.EventTime, seekBackIncrementMs: Long) {
        // No impl
    }

    override fun onSeekForwardIncrementChanged(eventTime: AnalyticsListener.EventTime, seekForwardIncrementMs: Long) {
        // No impl
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        // No impl
    }

    override fun onPlaylistMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {
        // No impl
    }

    override fun onAvailableCommandsChanged(eventTime: AnalyticsListener.EventTime, availableCommands: Player.Commands) {
        // No impl
    }

    override fun onTrackSelectionParametersChanged(eventTime: AnalyticsListener.EventTime, parameters: TrackSelectionParameters) {
        // No impl
    }

    override fun onAudioAttributesChanged(eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) {
        // No impl
    }

    override fun onPlayerErrorChanged(eventTime: AnalyticsListener.EventTime, error: PlaybackException?) {
        // No impl
    }

    /**
     * Only one adapter is kept, so a second registration replaces the first, which then stops
     * receiving buffer-skip calls.
     */
    fun registerCommonExoplayerAdapter(exoPlayerAdapter: CommonExoPlayerAdapter) {
        this.exoPlayerAdapter = exoPlayerAdapter
    }

    /**
     * Metric fields keep updating after this call; only the adapter calls from onEvents stop.
     */
    fun unregisterCommonExoplayerAdapter() {
        this.exoPlayerAdapter = null
    }

    /**
     * Puts back the starting values used at construction, including the -1 for droppedFrames, so
     * the next dropped-frame report counts from zero again.
     */
    fun reset() {
        droppedFrames = -1
        totalBytesAccumulated = 0
        bitrateEstimate = 0
        videoCodec = null
        audioCodec = null
    }
}
