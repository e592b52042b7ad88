/*
 * Holds an ExoPlayer MediaSource together with its playlist update listener and a
 * MediaSourceEventListener, in final fields that are set once by the constructor.
 */
package valvovia;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaSourceHolder {
    public final MediaSource mediaSource;
    public final PlaylistUpdateListener config;
    public final MediaSourceEventListener state;

    public MediaSourceHolder(MediaSource mediaSource, PlaylistUpdateListener config, MediaSourceEventListener state) {
        this.mediaSource = mediaSource;
        this.config = config;
        this.state = state;
    }
}
