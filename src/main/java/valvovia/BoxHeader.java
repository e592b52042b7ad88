/*
 * Holds a four-byte box type and a size. The two readers fill it from the first eight bytes of an
 * ExoPlayer or media3 input, and parseDecimal reuses it to return a number and where parsing
 * stopped. The readers only peek, so the caller must still read or skip the header.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class BoxHeader {
    public final int type;
    public final long size;

    /**
     * Unlike the (type, size) constructor, this one accepts a negative size; parseDecimal and
     * readHeader build through it.
     */
    public BoxHeader(long size, int type) {
        this.size = size;
        this.type = type;
    }

    public BoxHeader(int type, long size) {
        Assertions.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
    }

    // Skips the size check.
    public BoxHeader(int type, long size, boolean unchecked) {
        this.type = type;
        this.size = size;
    }

    /**
     * Reads decimal digits from start, stopping at the first non-digit or at end. Size gets the
     * value and type gets the index just past the last digit, so "42px" with start 0 and end 4
     * gives size 42, type 2. Returns null for an empty range, a non-digit first character, or a
     * value above 2147483647. The check runs after each digit, so the long never overflows.
     */
    public static BoxHeader parseDecimal(int start, int end, String text) {
        long value = 0;
        if (start < end) {
            int pos;
            for (pos = start; pos < end; pos++) {
                char charAt = text.charAt(pos);
                if (charAt < '0' || charAt > '9') {
                    break;
                }
                value = (value * 10) + (charAt - '0');
                if (value > 2147483647L) {
                    return null;
                }
            }
            if (pos == start) {
                return null;
            }
            return new BoxHeader(value, pos);
        }
        return null;
    }

    public static BoxHeader readHeader(ExtractorInput extractorInput, ParsableByteArray parsableByteArray) throws IOException {
        extractorInput.peekFully(parsableByteArray.getData(), 0, 8);
        parsableByteArray.setPosition(0);
        // The type is read big-endian and the size as a little-endian unsigned 32-bit value, so
        // the size is never negative.
        int readInt = parsableByteArray.readInt();
        long readLittleEndianUnsignedInt = parsableByteArray.readLittleEndianUnsignedInt();
        return new BoxHeader(readLittleEndianUnsignedInt, readInt);
    }

    public static BoxHeader readHeaderFromStream(androidx.media3.extractor.ExtractorInput extractorInput3, androidx.media3.common.util.ParsableByteArray byteBuffer2) throws IOException {
        extractorInput3.peekFully(byteBuffer2.getData(), 0, 8);
        byteBuffer2.setPosition(0);
        return new BoxHeader(byteBuffer2.readInt(), byteBuffer2.readLittleEndianUnsignedInt(), false);
    }
}
