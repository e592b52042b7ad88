package valvovia;

/**
 * The clipping state that BufferedSampleStream reads: the pending seek time (unset is
 * -9223372036854775807L) and the start and end of the clipped range (Long.MIN_VALUE is no end).
 */
public abstract class SampleQueueState {
    public long seekTimeUs = -9223372036854775807L;
    public long startTimeUs;
    public long endTimeUs;

    /**
     * Reads are held back while a seek time is pending.
     */
    public boolean isBlocked() {
        return seekTimeUs != -9223372036854775807L;
    }

    public abstract long getBufferedPositionUs();
}
