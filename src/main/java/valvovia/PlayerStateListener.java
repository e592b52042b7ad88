/*
 * Each callback writes straight into PlayerStateHolder through setValue, setIntValue, setLongValue
 * or setFloatValue; the listener keeps no state beyond the holder reference. Callbacks that carry
 * extra reason or old-value arguments drop them. The position-discontinuity and timeline callbacks
 * read the media item index back from the holder's player instead of their arguments.
 */
package valvovia;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * Copies each player callback into the matching observable field of PlayerStateHolder, so anything
 * reading those fields follows the player. Non-primitive arguments are null-checked with getClass,
 * except the error.
 */
public final class PlayerStateListener implements Player.Listener
{
    /**
     * Holder whose observable fields receive every update and whose player is queried for the
     * current item index.
     */
    public final PlayerStateHolder playerState;
    
    public PlayerStateListener(final PlayerStateHolder playerState) {
        this.playerState = playerState;
    }
    
    @Override
    public final void onAudioAttributesChanged(final AudioAttributes audioAttributesConfig) {
        audioAttributesConfig.getClass();
        this.playerState.audioAttributes.setValue(audioAttributesConfig);
    }
    
    @Override
    public final void onAvailableCommandsChanged(final Player.Commands availableCommands) {
        availableCommands.getClass();
        this.playerState.availableCommands.setValue(availableCommands);
    }
    
    @Override
    public final void onCues(final CueGroup cues) {
        cues.getClass();
        this.playerState.currentCues.setValue(cues);
    }
    
    @Override
    public final void onDeviceInfoChanged(final DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        this.playerState.deviceInfo.setValue(deviceInfo);
    }
    
    @Override
    public final void onDeviceVolumeChanged(final int n, final boolean b) {
        final PlayerStateHolder playerState = this.playerState;
        // One callback feeds two fields: the volume level and the muted flag.
        playerState.deviceVolume.setIntValue(n);
        playerState.deviceMuted.setValue(b);
    }
    
    @Override
    public final void onIsLoadingChanged(final boolean b) {
        ((Boolean) this.playerState.loading.getValue()).getClass();
        this.playerState.loading.setValue(b);
    }
    
    @Override
    public final void onIsPlayingChanged(final boolean b) {
        this.playerState.playing.setValue(b);
    }
    
    @Override
    public final void onMaxSeekToPreviousPositionChanged(final long n) {
        // Milliseconds, as Media3 reports this limit.
        this.playerState.maxSeekToPreviousPosition.setLongValue(n);
    }
    
    @Override
    public final void onMediaMetadataChanged(final MediaMetadata mediaMetadata) {
        mediaMetadata.getClass();
        this.playerState.mediaMetadata.setValue(mediaMetadata);
    }
    
    @Override
    public final void onPlayWhenReadyChanged(final boolean b, final int n) {
        // The int reason for the change is ignored; only the flag is stored.
        this.playerState.playWhenReady.setValue(b);
    }
    
    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        playbackParameters.getClass();
        this.playerState.playbackParameters.setValue(playbackParameters);
    }
    
    @Override
    public final void onPlaybackStateChanged(final int n) {
        // Stores a Player state constant, such as STATE_READY or STATE_ENDED, as an int.
        this.playerState.playbackState.setIntValue(n);
    }
    
    @Override
    public final void onPlaybackSuppressionReasonChanged(final int n) {
        // Stores why playback is suppressed; Player.PLAYBACK_SUPPRESSION_REASON_NONE means it is
        // not suppressed.
        this.playerState.playbackSuppressionReason.setIntValue(n);
    }
    
    @Override
    public final void onPlayerErrorChanged(final PlaybackException playbackException) {
        // Not null-checked: Media3 reports null here when an error is cleared, and null is stored
        // as it is.
        this.playerState.playerError.setValue(playbackException);
    }
    
    @Override
    public final void onPlaylistMetadataChanged(final MediaMetadata mediaMetadata) {
        mediaMetadata.getClass();
        this.playerState.playlistMetadata.setValue(mediaMetadata);
    }
    
    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo positionInfo, final Player.PositionInfo positionInfo2, final int n) {
        positionInfo.getClass();
        positionInfo2.getClass();
        final PlayerStateHolder playerState = this.playerState;
        // The old and new positions are only null-checked. The index comes from the player, so a
        // jump into another item, for example on auto-advance, updates mediaItemIndex.
        final int currentMediaItemIndex = playerState.player.getCurrentMediaItemIndex();
        playerState.mediaItemIndex.setIntValue(currentMediaItemIndex);
    }
    
    @Override
    public final void onRepeatModeChanged(final int n) {
        this.playerState.repeatMode.setIntValue(n);
    }
    
    @Override
    public final void onSeekBackIncrementChanged(final long n) {
        // Seek increments are in milliseconds in Media3; the back and forward values go to
        // separate fields.
        this.playerState.seekBackIncrement.setLongValue(n);
    }
    
    @Override
    public final void onSeekForwardIncrementChanged(final long n) {
        this.playerState.seekForwardIncrement.setLongValue(n);
    }
    
    @Override
    public final void onShuffleModeEnabledChanged(final boolean b) {
        this.playerState.shuffleModeEnabled.setValue(b);
    }
    
    @Override
    public final void onTimelineChanged(final Timeline emptyTimeline, final int n) {
        emptyTimeline.getClass();
        final PlayerStateHolder playerState = this.playerState;
        playerState.timeline.setValue(emptyTimeline);
        // A new timeline can move the current item, for example when items before it are removed,
        // so the index is reread after the timeline is stored.
        final int currentMediaItemIndex = playerState.player.getCurrentMediaItemIndex();
        playerState.mediaItemIndex.setIntValue(currentMediaItemIndex);
    }
    
    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters trackSelectionParameters2) {
        trackSelectionParameters2.getClass();
        this.playerState.trackSelectionParameters.setValue(trackSelectionParameters2);
    }
    
    @Override
    public final void onTracksChanged(final Tracks tracks) {
        tracks.getClass();
        this.playerState.tracks.setValue(tracks);
    }
    
    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize3) {
        videoSize3.getClass();
        this.playerState.videoSize.setValue(videoSize3);
    }
    
    @Override
    public final void onVolumeChanged(final float n) {
        // Player volume, from 0 (silent) to 1 (full).
        this.playerState.volume.setFloatValue(n);
    }
}
