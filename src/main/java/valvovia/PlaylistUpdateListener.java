/*
 * Forwards every source-info refresh from an ExoPlayer media source to the owning playlist's
 * listener as an update request. The source and timeline passed in are ignored.
 */
package valvovia;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class PlaylistUpdateListener implements MediaSource.MediaSourceCaller {
    public final PlaylistMediaSource owner;

    public PlaylistUpdateListener(PlaylistMediaSource owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        owner.playlistListener.onPlaylistUpdateRequested();
    }
}
