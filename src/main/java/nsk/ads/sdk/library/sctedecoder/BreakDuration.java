/*
 * Holds a break's auto-return flag and duration, raw and in seconds; toString prints reserved1 as
 * a constant 0.
 */
package nsk.ads.sdk.library.sctedecoder;

public final class BreakDuration {
    public int autoReturn;
    public long duration;
    public double durationSec;

    @Override
    public final String toString() {
        return "BreakDuration{autoReturn=" + this.autoReturn + ", reserved1=0, duration=" + this.duration + ", duration_sec=" + this.durationSec + '}';
    }
}
