package valvovia;

/**
 * Gives the largest sample timestamp queued so far, in microseconds. Written from ChunkedDataSource,
 * which passes true.
 */
public interface QueuedTimestampSource {
    long largestTimestamp(boolean includeDisabledTracks);
}
