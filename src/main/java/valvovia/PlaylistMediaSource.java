package valvovia;

/**
 * A playlist of media sources that asks its listener for a playlist update when one of its
 * sources refreshes its timeline (PlaylistUpdateListener is the caller it registers on each).
 */
public class PlaylistMediaSource {
    /** Told when the playlist needs an update. */
    public interface Listener {
        void onPlaylistUpdateRequested();
    }

    public final Listener playlistListener;

    public PlaylistMediaSource(Listener playlistListener) {
        this.playlistListener = playlistListener;
    }
}
