/*
 * Media3 listener that mirrors player state into two observable holders and fires a callback when
 * playback ends.
 */
package valvovia;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class PlayerStateListener2 implements Player.Listener {
    public final MutableValue isPlaying;
    public final Function0 onEnded;
    public final MutableValue isLoading;

    public PlayerStateListener2(MutableValue isPlaying, Function0 onEnded, MutableValue isLoading) {
        this.isPlaying = isPlaying;
        this.onEnded = onEnded;
        this.isLoading = isLoading;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        // getClass serves only as a null check, so a null player throws here.
        player.getClass();
        // Every batch of events refreshes isPlaying from the player, whatever the events were.
        Boolean value = player.isPlaying();
        this.isPlaying.setValue(value);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4 is Player.STATE_ENDED. Only onEnded runs, and isLoading keeps its previous value.
        if (state == 4) {
            this.onEnded.invoke();
            return;
        }
        // STATE_BUFFERING (2) and STATE_IDLE (1) show loading. STATE_READY (3) clears it.
        Boolean value = state == 2 || state == 1;
        this.isLoading.setValue(value);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        // A non-null error sets isLoading to true, and a cleared (null) error sets it to false.
        Boolean value = error != null;
        this.isLoading.setValue(value);
    }
}
