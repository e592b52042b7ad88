/*
 * Immutable record of one HLS playlist segment or part, with its start time in microseconds and
 * its index.
 */
package valvovia;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class HlsSegmentInfo {
    public final boolean isPreload;
    public final HlsMediaPlaylist.SegmentBase segment;
    public final int segmentIndex;
    public final long startTimeUs;

    public HlsSegmentInfo(HlsMediaPlaylist.SegmentBase segmentBase, long j, int i) {
        this.segment = segmentBase;
        this.startTimeUs = j;
        this.segmentIndex = i;
        // Only a Part can be flagged as preload; any other segment type is always false here.
        this.isPreload = (segmentBase instanceof HlsMediaPlaylist.Part) && ((HlsMediaPlaylist.Part) segmentBase).isPreload;
    }
}
