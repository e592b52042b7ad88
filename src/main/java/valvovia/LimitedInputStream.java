/*
 * Wraps a stream and counts down a byte budget on every read or skip. Callers see end of stream
 * once the budget is spent, even if the wrapped stream has more.
 */
package valvovia;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads at most limit bytes of the wrapped stream, then reports end of stream; AbstractParser
 * uses it to read one length-prefixed message.
 */
public final class LimitedInputStream extends FilterInputStream {
    private int limit;

    public LimitedInputStream(InputStream in, int limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int available() throws IOException {
        return Math.min(super.available(), limit);
    }

    @Override
    public int read() throws IOException {
        // At zero the wrapped stream is not touched.
        if (limit <= 0) {
            return -1;
        }
        int result = super.read();
        if (result >= 0) {
            --limit;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (limit <= 0) {
            return -1;
        }
        // Example: limit 5 and len 10 asks for 5 bytes; if 3 arrive, limit becomes 2.
        len = Math.min(len, limit);
        int result = super.read(b, off, len);
        if (result >= 0) {
            limit -= result;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = super.skip(Math.min(n, limit));
        if (result >= 0) {
            limit -= (int) result;
        }
        return result;
    }
}
