/*
 * Describes playback: its data source, a list of tracks, and whether it is live.
 */
package valvovia;

import java.util.List;

import com.belroro.core.network.impl.internal.datasource.playback.PlaybackDataSource;

public interface PlaybackInfo {
    PlaybackDataSource getSource();

    List getTracks();

    boolean isLive();
}
