/*
 * Output stream that discards all written data and only adds the number of bytes written to
 * byteCount.
 */
package valvovia;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount;

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) {
        // The last test catches offset + length overflowing int. For example, offset 2 and length
        // 3 on a 4-byte array give 5 > 4, so the call throws.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) {
        this.byteCount += bytes.length;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
        this.byteCount++;
    }
}
