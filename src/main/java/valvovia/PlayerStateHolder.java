package valvovia;

import androidx.compose.runtime.MutableState;

public final class PlayerStateHolder {
    public final MutableState audioAttributes;
    public final MutableState availableCommands;
    public final MediaPlayer2 player;
    public final TransitionHolder deviceVolume;
    public final MutableState deviceInfo;
    public final MutableState deviceMuted;
    public final MutableState playlistMetadata;
    public final MutableState playWhenReady;
    public final MutableState loading;
    public final TransitionHolder mediaItemIndex;
    public final MutableState currentCues;
    public final TransitionHolder playbackState;
    public final MutableState videoSize;
    public final PlayerStateListener listener;
    public final TransitionHolder playbackSuppressionReason;
    public final ParcelableLongState maxSeekToPreviousPosition;
    public final MutableState mediaMetadata;
    public final TransitionHolder repeatMode;
    public final MutableState timeline;
    public final MutableState playerError;
    public final MutableState tracks;
    public final MutableState trackSelectionParameters;
    public final MutableState playing;
    public final ParcelableLongState seekForwardIncrement;
    public final ParcelableLongState seekBackIncrement;
    public final MutableState playbackParameters;
    public final MutableState shuffleModeEnabled;
    public final ParcelableFloatState volume;

    public PlayerStateHolder(MediaPlayer2 mediaPlayer2) {
        mediaPlayer2.getClass();
        this.player = mediaPlayer2;
        this.timeline = Assertions2.mutableStateOf(mediaPlayer2.getCurrentTimeline());
        this.mediaItemIndex = new TransitionHolder(mediaPlayer2.getCurrentMediaItemIndex());
        this.tracks = Assertions2.mutableStateOf(mediaPlayer2.getCurrentTracks());
        this.mediaMetadata = Assertions2.mutableStateOf(mediaPlayer2.getMediaMetadata());
        this.playlistMetadata = Assertions2.mutableStateOf(mediaPlayer2.getPlaylistMetadata());
        this.loading = Assertions2.mutableStateOf(Boolean.valueOf(mediaPlayer2.isLoading()));
        this.availableCommands = Assertions2.mutableStateOf(mediaPlayer2.getAvailableCommands());
        this.trackSelectionParameters = Assertions2.mutableStateOf(mediaPlayer2.getTrackSelectionParameters());
        this.playbackState = new TransitionHolder(mediaPlayer2.getPlaybackState());
        this.playWhenReady = Assertions2.mutableStateOf(Boolean.valueOf(mediaPlayer2.getPlayWhenReady()));
        this.playbackSuppressionReason = new TransitionHolder(mediaPlayer2.getPlaybackSuppressionReason());
        this.playing = Assertions2.mutableStateOf(Boolean.valueOf(mediaPlayer2.isPlaying()));
        this.repeatMode = new TransitionHolder(mediaPlayer2.getRepeatMode());
        this.shuffleModeEnabled = Assertions2.mutableStateOf(Boolean.valueOf(mediaPlayer2.getShuffleModeEnabled()));
        this.playerError = Assertions2.mutableStateOf(mediaPlayer2.getPlayerError());
        this.playbackParameters = Assertions2.mutableStateOf(mediaPlayer2.getPlaybackParameters());
        this.seekBackIncrement = new ParcelableLongState(mediaPlayer2.getSeekBackIncrement());
        this.seekForwardIncrement = new ParcelableLongState(mediaPlayer2.getSeekForwardIncrement());
        this.maxSeekToPreviousPosition = new ParcelableLongState(mediaPlayer2.getMaxSeekToPreviousPosition());
        this.audioAttributes = Assertions2.mutableStateOf(mediaPlayer2.getAudioAttributes());
        this.volume = new ParcelableFloatState(mediaPlayer2.getVolume());
        this.deviceInfo = Assertions2.mutableStateOf(mediaPlayer2.getDeviceInfo());
        this.deviceVolume = new TransitionHolder(mediaPlayer2.getDeviceVolume());
        this.deviceMuted = Assertions2.mutableStateOf(Boolean.valueOf(mediaPlayer2.isDeviceMuted()));
        this.videoSize = Assertions2.mutableStateOf(mediaPlayer2.getVideoSize());
        this.currentCues = Assertions2.mutableStateOf(mediaPlayer2.getCurrentCues());
        this.listener = new PlayerStateListener(this);
        mediaPlayer2.addListener(this.listener);
    }
}
