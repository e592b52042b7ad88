/*
 * Mirrors a media3 Player's observable properties in Compose snapshot state, so composables that
 * read a field recompose when it changes. The constructor copies each property's current value
 * into its own state object, then registers on the player a PlayerStateListener built with this
 * holder. All fields are final, so one holder stays bound to one player.
 */
package valvovia;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Player;

public final class PlayerStateHolder {
    public final MutableState audioAttributes;
    public final MutableState availableCommands;
    /**
     * The player read at construction and the one the listener is registered on.
     */
    public final Player player;
    /**
     * Int, long and float fields use primitive state types that hold values unboxed; all other
     * fields use MutableState with structural equality.
     */
    public final MutableIntState deviceVolume;
    public final MutableState deviceInfo;
    public final MutableState deviceMuted;
    public final MutableState playlistMetadata;
    public final MutableState playWhenReady;
    public final MutableState loading;
    public final MutableIntState mediaItemIndex;
    public final MutableState currentCues;
    public final MutableIntState playbackState;
    public final MutableState videoSize;
    /**
     * Created and registered last in the constructor, after every state field is assigned.
     */
    public final PlayerStateListener listener;
    public final MutableIntState playbackSuppressionReason;
    public final MutableLongState maxSeekToPreviousPosition;
    public final MutableState mediaMetadata;
    public final MutableIntState repeatMode;
    public final MutableState timeline;
    public final MutableState playerError;
    public final MutableState tracks;
    public final MutableState trackSelectionParameters;
    public final MutableState playing;
    public final MutableLongState seekForwardIncrement;
    public final MutableLongState seekBackIncrement;
    public final MutableState playbackParameters;
    public final MutableState shuffleModeEnabled;
    public final MutableFloatState volume;

    public PlayerStateHolder(Player mediaPlayer2) {
        // Throws NullPointerException for a null player before any field is set.
        mediaPlayer2.getClass();
        this.player = mediaPlayer2;
        // Under structuralEqualityPolicy, writing a value equal by equals() to the current one
        // does not count as a change, so readers do not recompose for it.
        this.timeline = SnapshotStateKt.mutableStateOf(mediaPlayer2.getCurrentTimeline(), SnapshotStateKt.structuralEqualityPolicy());
        this.mediaItemIndex = SnapshotIntStateKt.mutableIntStateOf(mediaPlayer2.getCurrentMediaItemIndex());
        this.tracks = SnapshotStateKt.mutableStateOf(mediaPlayer2.getCurrentTracks(), SnapshotStateKt.structuralEqualityPolicy());
        this.mediaMetadata = SnapshotStateKt.mutableStateOf(mediaPlayer2.getMediaMetadata(), SnapshotStateKt.structuralEqualityPolicy());
        this.playlistMetadata = SnapshotStateKt.mutableStateOf(mediaPlayer2.getPlaylistMetadata(), SnapshotStateKt.structuralEqualityPolicy());
        // Booleans are boxed with Boolean.valueOf because the generic MutableState holds objects.
        this.loading = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mediaPlayer2.isLoading()), SnapshotStateKt.structuralEqualityPolicy());
        this.availableCommands = SnapshotStateKt.mutableStateOf(mediaPlayer2.getAvailableCommands(), SnapshotStateKt.structuralEqualityPolicy());
        this.trackSelectionParameters = SnapshotStateKt.mutableStateOf(mediaPlayer2.getTrackSelectionParameters(), SnapshotStateKt.structuralEqualityPolicy());
        this.playbackState = SnapshotIntStateKt.mutableIntStateOf(mediaPlayer2.getPlaybackState());
        this.playWhenReady = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mediaPlayer2.getPlayWhenReady()), SnapshotStateKt.structuralEqualityPolicy());
        this.playbackSuppressionReason = SnapshotIntStateKt.mutableIntStateOf(mediaPlayer2.getPlaybackSuppressionReason());
        this.playing = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mediaPlayer2.isPlaying()), SnapshotStateKt.structuralEqualityPolicy());
        this.repeatMode = SnapshotIntStateKt.mutableIntStateOf(mediaPlayer2.getRepeatMode());
        this.shuffleModeEnabled = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mediaPlayer2.getShuffleModeEnabled()), SnapshotStateKt.structuralEqualityPolicy());
        // Copies the player's current error as returned, which media3 gives as null when there is
        // no error.
        this.playerError = SnapshotStateKt.mutableStateOf(mediaPlayer2.getPlayerError(), SnapshotStateKt.structuralEqualityPolicy());
        this.playbackParameters = SnapshotStateKt.mutableStateOf(mediaPlayer2.getPlaybackParameters(), SnapshotStateKt.structuralEqualityPolicy());
        this.seekBackIncrement = SnapshotLongStateKt.mutableLongStateOf(mediaPlayer2.getSeekBackIncrement());
        this.seekForwardIncrement = SnapshotLongStateKt.mutableLongStateOf(mediaPlayer2.getSeekForwardIncrement());
        this.maxSeekToPreviousPosition = SnapshotLongStateKt.mutableLongStateOf(mediaPlayer2.getMaxSeekToPreviousPosition());
        this.audioAttributes = SnapshotStateKt.mutableStateOf(mediaPlayer2.getAudioAttributes(), SnapshotStateKt.structuralEqualityPolicy());
        this.volume = PrimitiveSnapshotStateKt.mutableFloatStateOf(mediaPlayer2.getVolume());
        this.deviceInfo = SnapshotStateKt.mutableStateOf(mediaPlayer2.getDeviceInfo(), SnapshotStateKt.structuralEqualityPolicy());
        this.deviceVolume = SnapshotIntStateKt.mutableIntStateOf(mediaPlayer2.getDeviceVolume());
        this.deviceMuted = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mediaPlayer2.isDeviceMuted()), SnapshotStateKt.structuralEqualityPolicy());
        this.videoSize = SnapshotStateKt.mutableStateOf(mediaPlayer2.getVideoSize(), SnapshotStateKt.structuralEqualityPolicy());
        this.currentCues = SnapshotStateKt.mutableStateOf(mediaPlayer2.getCurrentCues(), SnapshotStateKt.structuralEqualityPolicy());
        // Built only after all state fields exist, so a callback arriving during or after
        // addListener finds every field assigned. media3 expects Player calls on the player's
        // application thread, so this constructor belongs on that thread.
        this.listener = new PlayerStateListener(this);
        mediaPlayer2.addListener(this.listener);
    }
}
