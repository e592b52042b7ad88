/*
 * Checks whether timestamps arrive at a steady interval. The first two samples fix
 * expectedInterval, and each later interval within 1,000,000 of it counts as matched; others set a
 * flag in a 15-slot ring. isSynced needs more than 15 samples and no flag set.
 */
package valvovia;

import java.util.Arrays;

public final class SampleRateTracker {

    public long sampleCount;
    public long firstTimestamp;

    public long previousTimestamp;
    public long expectedInterval;

    public long matchedDuration;
    public long matchedCount;
    public int outlierCount;
    public final boolean[] outliers = new boolean[15];

    public final void addSample(long timestampNs) {
        long count = this.sampleCount;
        if (count == 0) {
            this.firstTimestamp = timestampNs;
        } else if (count == 1) {
            long interval = timestampNs - this.firstTimestamp;
            this.matchedDuration = interval;
            this.expectedInterval = interval;
            this.matchedCount = 1;
        } else {
            long interval = timestampNs - this.previousTimestamp;
            // Slots repeat every 15 samples, so an outlier flag clears only when the sample
            // landing on the same slot is within tolerance.
            int slot = (int) (count % 15);
            // With expectedInterval 33,333,333, an interval of 34,000,000 differs by 666,667 and
            // matches; 35,000,000 differs by 1,666,667 and is an outlier.
            boolean withinTolerance = Math.abs(interval - this.expectedInterval) <= 1000000;
            boolean[] flags = this.outliers;
            if (!withinTolerance) {
                if (!flags[slot]) {
                    flags[slot] = true;
                    this.outlierCount++;
                }
            } else {
                this.matchedCount++;
                this.matchedDuration += interval;
                if (flags[slot]) {
                    flags[slot] = false;
                    this.outlierCount--;
                }
            }
        }
        this.sampleCount++;
        this.previousTimestamp = timestampNs;
    }

    public final boolean isSynced() {
        return this.sampleCount > 15 && this.outlierCount == 0;
    }

    public final void reset() {
        // The timestamps and expectedInterval are left as they are; with sampleCount at 0, the
        // next two samples overwrite them.
        this.sampleCount = 0L;
        this.matchedCount = 0L;
        this.matchedDuration = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outliers, false);
    }
}
