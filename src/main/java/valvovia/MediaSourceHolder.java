package valvovia;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Holds a MediaSource together with its listener and event forwarder. The three references are
 * fixed at construction.
 */
public final class MediaSourceHolder {
    public final MediaSource mediaSource;
    public final PlaylistUpdateListener config;
    public final SourceEventForwarder state;

    public MediaSourceHolder(MediaSource mediaSource, PlaylistUpdateListener config, SourceEventForwarder state) {
        this.mediaSource = mediaSource;
        this.config = config;
        this.state = state;
    }
}
