/*
 * Source of raw bytes, ints and shorts with skipping, where any read may throw IOException.
 */
package valvovia;

import java.io.IOException;

public interface BinaryInput {
    int readBytes(int length, byte[] buffer) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
