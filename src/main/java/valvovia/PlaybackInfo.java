package valvovia;

import java.util.List;

/**
 * The source, track list and live flag of one playback.
 */
public interface PlaybackInfo {
    PlaybackSource getSource();

    List getTracks();

    boolean isLive();
}
