/*
 * InputStream over one record of a QueueStore file. It starts 4 bytes past the record's position
 * and yields range.length bytes. Every position advance passes through wrapPosition, so reads can
 * continue past the file's end back to its wrapped start.
 */
package valvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class QueueFileInputStream extends InputStream {
    public int position;
    public int remaining;
    public final QueueStore queueFile;

    public QueueFileInputStream(QueueStore queueFile, ByteRange range) {
        super();
        this.queueFile = queueFile;
        this.position = queueFile.wrapPosition(range.position + 4);
        this.remaining = range.length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Same bounds check as InputStream: a negative offset or length, or a span past the
        // buffer's end, throws before anything is read.
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int available = this.remaining;
        if (available > 0) {
            // Reads are clipped to the bytes left: a request for 100 with 30 remaining returns 30,
            // and the next call returns -1.
            if (length > available) {
                length = available;
            }
            int start = this.position;
            QueueStore queueFile = this.queueFile;
            queueFile.readAt(start, offset, length, buffer);
            this.position = queueFile.wrapPosition(this.position + length);
            this.remaining -= length;
            return length;
        }
        return -1;
    }

    @Override
    public final int read() throws IOException {
        // Single-byte reads seek the raw file directly instead of going through readAt.
        RandomAccessFile file = this.queueFile.file;
        if (this.remaining == 0) {
            return -1;
        }
        file.seek(this.position);
        int value = file.read();
        this.position = this.queueFile.wrapPosition(this.position + 1);
        this.remaining--;
        return value;
    }
}
