/*
 * Groups an ads loader session, a key and a sorted set of cue points with a mutable time position
 * that starts at 0 and a time range that starts as (0, 0).
 */
package valvovia;

import java.util.SortedSet;

public final class PlaybackCursor {
    public final AdsLoaderSession session;
    public final String key;
    public final SortedSet cuePoints;
    public long timeLocation = 0;
    public ContentTime timeRange = new ContentTime(0, 0);

    public PlaybackCursor(AdsLoaderSession adsLoaderSession, SortedSet sortedSet, String str) {
        this.session = adsLoaderSession;
        this.cuePoints = sortedSet;
        this.key = str;
    }
}
