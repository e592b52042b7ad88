/*
 * Value object that holds a segment's byte size and two timing figures, compared and hashed field
 * by field.
 */
package valvovia;

public final class SegmentReadMetrics {
    public final long size;
    public final long ttfb;
    public final long ttlb;

    public SegmentReadMetrics(long size, long ttfb, long ttlb) {
        this.size = size;
        this.ttfb = ttfb;
        this.ttlb = ttlb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SegmentReadMetrics)) {
                return false;
            }
            SegmentReadMetrics segmentReadMetrics = (SegmentReadMetrics) obj;
            if (this.size != segmentReadMetrics.size || this.ttfb != segmentReadMetrics.ttfb || this.ttlb != segmentReadMetrics.ttlb) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines each field's Long.hashCode as (size*31 + ttfb)*31 + ttlb, so size=1, ttfb=2,
        // ttlb=3 gives (31+2)*31+3 = 1026.
        return Long.hashCode(this.ttlb) + (Long.hashCode(this.ttfb) + Long.hashCode(this.size) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as SegmentReadMetrics(size=1, ttfb=2, ttlb=3).
        return new StringBuilder("SegmentReadMetrics(size=").append(this.size).append(", ttfb=").append(this.ttfb).append(", ttlb=").append(this.ttlb).append(')').toString();
    }
}
