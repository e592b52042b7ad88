/*
 * Holds an immutable snapshot of a media period's id, window bounds, positions and flags, and
 * checks the flags on construction. The copy methods return the same instance when nothing
 * changes; otherwise they return a new object with one group of fields replaced. Equality and
 * hashing cover every field except windowEndUs.
 */
package valvovia;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

public final class MediaPeriodInfo2 {
    public final long contentPositionUs;
    public final long durationUs;
    public final boolean isDynamic;
    public final boolean isLastInPeriod;
    public final boolean isLive;
    public final boolean isPlaceholder;
    public final boolean isSeekable;
    public final long positionUs;
    public final MediaSource.MediaPeriodId timeline;
    public final long windowEndUs;
    public final long windowStartUs;

    public MediaPeriodInfo2(MediaSource.MediaPeriodId timeline, long windowStartUs, long windowEndUs, long positionUs, long durationUs, long contentPositionUs, boolean isLive, boolean isDynamic, boolean isSeekable, boolean isPlaceholder, boolean isLastInPeriod) {
        // Last-in-period and placeholder each require seekable, and dynamic excludes seekable,
        // placeholder and last-in-period. For example, isDynamic true with isSeekable true is
        // rejected by the third check.
        Assertions.checkArgument(!isLastInPeriod || isSeekable);
        Assertions.checkArgument(!isPlaceholder || isSeekable);
        Assertions.checkArgument(!isDynamic || !isSeekable && !isPlaceholder && !isLastInPeriod);
        this.timeline = timeline;
        this.windowStartUs = windowStartUs;
        this.windowEndUs = windowEndUs;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.contentPositionUs = contentPositionUs;
        this.isLive = isLive;
        this.isDynamic = isDynamic;
        this.isSeekable = isSeekable;
        this.isPlaceholder = isPlaceholder;
        this.isLastInPeriod = isLastInPeriod;
    }

    /**
     * Returns this when positionUs is unchanged, so a no-op update allocates nothing.
     */
    public final MediaPeriodInfo2 copyWithPositionUs(long positionUs) {
        if (positionUs == this.positionUs) {
            return this;
        }
        return new MediaPeriodInfo2(this.timeline, this.windowStartUs, this.windowEndUs, positionUs, this.durationUs, this.contentPositionUs, this.isLive, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLastInPeriod);
    }

    /**
     * Replaces windowStartUs and windowEndUs and keeps every other field; returns this when both
     * values already match.
     */
    public final MediaPeriodInfo2 copyWithWindowSequenceNumber(long windowStartUs, long windowEndUs) {
        if (windowStartUs == this.windowStartUs && windowEndUs == this.windowEndUs) {
            return this;
        }
        return new MediaPeriodInfo2(this.timeline, windowStartUs, windowEndUs, this.positionUs, this.durationUs, this.contentPositionUs, this.isLive, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLastInPeriod);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && MediaPeriodInfo2.class == obj.getClass()) {
                MediaPeriodInfo2 other = (MediaPeriodInfo2) obj;
                // windowEndUs is not compared, so two snapshots that differ only in window end are
                // equal and have the same hash.
                if (this.windowStartUs == other.windowStartUs && this.positionUs == other.positionUs && this.durationUs == other.durationUs && this.contentPositionUs == other.contentPositionUs && this.isLive == other.isLive && this.isDynamic == other.isDynamic && this.isSeekable == other.isSeekable && this.isPlaceholder == other.isPlaceholder && this.isLastInPeriod == other.isLastInPeriod && this.timeline.equals(other.timeline)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits by the int cast before mixing, and each boolean adds
        // 1 or 0.
        return (((((((((this.timeline.hashCode() + 527) * 31 + (int) this.windowStartUs) * 31 + (int) this.positionUs) * 31 + (int) this.durationUs) * 31 + (int) this.contentPositionUs) * 31
                + (this.isLive ? 1 : 0)) * 31 + (this.isDynamic ? 1 : 0)) * 31 + (this.isSeekable ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31 + (this.isLastInPeriod ? 1 : 0);
    }
}
