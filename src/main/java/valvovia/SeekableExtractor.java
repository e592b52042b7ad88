package valvovia;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Writes the samples of one audio data chunk: init once the chunk bounds are known, setup on each
 * seek, then sniff with the bytes left until it returns true at the end of the data.
 */
public interface SeekableExtractor {
    void init(int dataStartPosition, long dataEndPosition) throws ParserException;

    void setup(long timeUs);

    boolean sniff(ExtractorInput input, long bytesLeft) throws IOException;
}
