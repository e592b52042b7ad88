package valvovia;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;

public interface SampleStreamReader {
    boolean isReady();

    void maybeThrowError() throws SampleQueueMappingException;

    /**
     * Reads the next format or sample into the format holder or buffer; the int argument carries read flags.
     */
    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int i);

    int skipData(long j);
}
