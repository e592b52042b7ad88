package valvovia;

import androidx.media3.common.PlaybackException;

/**
 * Copies each player callback into the matching observable field of PlaybackItem, so anything
 * reading those fields follows the player. Non-primitive arguments are null-checked with getClass,
 * except the error.
 */
public final class PlayerStateListener implements PlayerEventListener2
{
    public final PlaybackItem playerState;
    
    public PlayerStateListener(final PlaybackItem playerState) {
        this.playerState = playerState;
    }
    
    @Override
    public final void onAudioAttributesChanged(final AudioAttributesConfig audioAttributesConfig) {
        audioAttributesConfig.getClass();
        this.playerState.audioAttributes.setValue(audioAttributesConfig);
    }
    
    @Override
    public final void onAvailableCommandsChanged(final AvailableCommands availableCommands) {
        availableCommands.getClass();
        this.playerState.availableCommands.setValue(availableCommands);
    }
    
    @Override
    public final void onCues(final Cues cues) {
        cues.getClass();
        this.playerState.cues.setValue(cues);
    }
    
    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        this.playerState.deviceInfo.setValue(deviceInfo);
    }
    
    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        final PlaybackItem playerState = this.playerState;
        // Volume and mute state arrive together and are stored together.
        playerState.deviceVolume.update(n);
        playerState.deviceMuted.setValue(b);
    }
    
    @Override
    public final void onIsLoadingChanged(final boolean b) {
        ((Boolean) this.playerState.isLoading.getValue()).getClass();
    }
    
    @Override
    public final void onIsPlayingChanged(final boolean b) {
        this.playerState.isPlaying.setValue(b);
    }
    
    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long n) {
        this.playerState.maxSeekToPreviousPosition.update(n);
    }
    
    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        mediaMetadata.getClass();
        this.playerState.mediaMetadata.setValue(mediaMetadata);
    }
    
    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        // Only the flag is stored; the reason code n is dropped.
        this.playerState.playWhenReady.setValue(b);
    }
    
    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        playbackParameters.getClass();
        this.playerState.playbackParameters.setValue(playbackParameters);
    }
    
    @Override
    public final void onPlaybackStateChanged(final int n) {
        this.playerState.playbackState.update(n);
    }
    
    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        this.playerState.playbackSuppressionReason.update(n);
    }
    
    @Override
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
        // Not null-checked, so a null error is stored as it is.
        this.playerState.playerError.setValue(playbackException);
    }
    
    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        mediaMetadata.getClass();
        this.playerState.playlistMetadata.setValue(mediaMetadata);
    }
    
    @Override
    public final void onPositionDiscontinuity(final PositionInfo positionInfo, final PositionInfo positionInfo2, final int n) {
        positionInfo.getClass();
        positionInfo2.getClass();
        final PlaybackItem playerState = this.playerState;
        // Both this and onTimelineChanged read the current item index from the player itself
        // rather than from the callback arguments, because either event can move the current item.
        final int currentMediaItemIndex = playerState.player.getCurrentMediaItemIndex();
        playerState.currentMediaItemIndex.update(currentMediaItemIndex);
    }
    
    @Override
    public final void onRepeatModeChanged(final int n) {
        this.playerState.repeatMode.update(n);
    }
    
    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        this.playerState.seekBackIncrement.update(n);
    }
    
    @Override
    public final void onSeekForwardIncrementChanged(final long n) {
        this.playerState.seekForwardIncrement.update(n);
    }
    
    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        this.playerState.shuffleModeEnabled.setValue(b);
    }
    
    @Override
    public final void onTimelineChanged(final EmptyTimeline emptyTimeline, final int n) {
        emptyTimeline.getClass();
        final PlaybackItem playerState = this.playerState;
        playerState.timeline.setValue(emptyTimeline);
        final int currentMediaItemIndex = playerState.player.getCurrentMediaItemIndex();
        playerState.currentMediaItemIndex.update(currentMediaItemIndex);
    }
    
    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters2 trackSelectionParameters2) {
        trackSelectionParameters2.getClass();
        this.playerState.trackSelectionParameters.setValue(trackSelectionParameters2);
    }
    
    @Override
    public final void onTracksChanged(final Tracks tracks) {
        tracks.getClass();
        this.playerState.tracks.setValue(tracks);
    }
    
    @Override
    public final void onVideoSizeChanged(final VideoSize3 videoSize3) {
        videoSize3.getClass();
        this.playerState.videoSize.setValue(videoSize3);
    }
    
    @Override
    public final void onVolumeChanged(final float n) {
        this.playerState.volume.update(n);
    }
}
