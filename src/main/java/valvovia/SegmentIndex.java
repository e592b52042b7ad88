/*
 * Interface over a media segment index covering segment numbering, per-segment time and duration
 * in microseconds, counts, availability windows and each segment's RangedUri.
 */
package valvovia;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

public interface SegmentIndex {

    long getAvailableSegmentCount(long duration, long now);

    long getDurationUs(long segmentNum, long duration);

    long getFirstAvailableSegmentNum(long duration, long now);

    long getFirstSegmentNum();

    long getNextSegmentAvailableTimeUs(long duration, long now);

    long getSegmentCount(long duration);

    long getSegmentNum(long timeUs, long duration);

    RangedUri getSegmentUrl(long segmentNum);

    long getTimeUs(long segmentNum);

    boolean isExplicit();
}
