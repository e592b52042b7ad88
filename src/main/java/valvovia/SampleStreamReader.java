package valvovia;

import androidx.media3.exoplayer.hls.SampleQueueMappingException;

public interface SampleStreamReader {
    boolean isReady();

    void maybeThrowError() throws SampleQueueMappingException;

    /**
     * Reads the next sample into the given holders; the int argument carries read flags.
     */
    int readData(TaggedHolder taggedHolder, FormatHolder formatHolder, int i);

    int skipData(long j);
}
