/*
 * Reads LF-terminated US-ASCII lines from a FileInputStream through an 8192-byte buffer, where pos
 * and limit bound the unread bytes. readLine scans the buffered bytes first and, when a line runs
 * past the buffer end, copies pieces into a LineBuffer while refilling. All state is guarded by
 * locking the stream, and a null buffer marks the reader as closed.
 */
package valvovia;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {

    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;

    public LineReader(FileInputStream stream, Charset charset) {
        // A null stream or charset ends in a NullPointerException; any charset other than US-ASCII
        // is refused.
        if (stream == null || charset == null) {
            throw null;
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            ThrowHelper.throwIllegalArgumentMessage("Unsupported encoding");
            throw null;
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // A second close finds buffer null and does nothing, so the stream is closed only
            // once.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            int index = this.pos;
            // An exhausted buffer is refilled before scanning; EOF at this point throws
            // EOFException rather than returning null.
            if (index >= this.limit) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                index = 0;
            }
            for (; index != this.limit; index++) {
                byte[] bytes = this.buffer;
                if (bytes[index] == 10) {
                    int start = this.pos;
                    int end;
                    // For bytes a, b, CR, LF starting at pos 0, the LF sits at 3, end becomes 2
                    // because byte 2 is CR, the line is ab, and pos moves to 4.
                    if (index != start) {
                        // drop a trailing carriage return
                        end = index - 1;
                        if (bytes[end] != 13) {
                            end = index;
                        }
                    } else {
                        end = index;
                    }
                    String line = new String(bytes, start, end - start, this.charset.name());
                    index++;
                    this.pos = index;
                    return line;
                }
            }
            // Capacity is the leftover bytes plus 80, for example 92 + 80 = 172 when pos is 8100
            // and limit is 8192.
            LineBuffer lineBuffer = new LineBuffer(this, (this.limit - this.pos) + 80);
            while (true) {
                byte[] bytes = this.buffer;
                int start = this.pos;
                lineBuffer.write(bytes, start, this.limit - start);
                // limit is set to -1 before reading so that, if read throws, the next readLine
                // sees pos >= limit and refills rather than rescanning old bytes.
                this.limit = -1;
                InputStream stream = this.stream;
                byte[] readBuffer = this.buffer;
                int read = stream.read(readBuffer, 0, readBuffer.length);
                // Bytes already copied into lineBuffer are dropped here, so a final line with no
                // LF ends in EOFException.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                for (int i = 0; i != this.limit; i++) {
                    byte[] current = this.buffer;
                    if (current[i] == 10) {
                        int from = this.pos;
                        if (i != from) {
                            lineBuffer.write(current, from, i - from);
                        }
                        i++;
                        this.pos = i;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }
}
