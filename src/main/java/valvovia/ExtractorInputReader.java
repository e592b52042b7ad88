/*
 * Adapts an ExtractorInput to MediaParser's SeekableInputReader by peeking rather than reading.
 * The input's read position never moves, and the position reported back is the peek position.
 */
package valvovia;

import android.media.MediaParser;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class ExtractorInputReader implements MediaParser.SeekableInputReader {
    public final ExtractorInput input;

    public ExtractorInputReader(ExtractorInput extractorInput) {
        this.input = extractorInput;
    }

    public final long getLength() {
        return this.input.getLength();
    }

    public final long getPosition() {
        return this.input.getPeekPosition();
    }

    /**
     * The count returned may be smaller than length. bytesRead adds up every peek result across
     * all calls.
     */
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int peeked = this.input.peek(buffer, offset, length);
        this.bytesRead += peeked;
        return peeked;
    }

    public final void seekToPosition(long position) {
        throw new UnsupportedOperationException();
    }

    public int bytesRead = 0;
}
