package valvovia;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A queue of elements kept in a file used as a ring buffer, read by QueueFileInputStream: a fixed
 * header of HEADER_LENGTH bytes, then the stored area up to fileLength, where an element that runs
 * past the end continues right after the header. Each element starts with a 4-byte length.
 */
public final class QueueStore {
    /** Bytes of the file header; the stored area starts after it. */
    public static final int HEADER_LENGTH = 16;

    public final RandomAccessFile file;
    /** Length of the file, header included. */
    public int fileLength;

    public QueueStore(RandomAccessFile file, int fileLength) {
        this.file = file;
        this.fileLength = fileLength;
    }

    /** Maps a position past the end of the file back into the stored area after the header. */
    public final int wrapPosition(int position) {
        return position < this.fileLength ? position : (position + HEADER_LENGTH) - this.fileLength;
    }

    /**
     * Reads count bytes at position into buffer from offset on; a read that reaches the end of the
     * file goes on right after the header.
     */
    public final void readAt(int position, int offset, int count, byte[] buffer) throws IOException {
        int start = wrapPosition(position);
        RandomAccessFile file = this.file;
        if (start + count <= this.fileLength) {
            file.seek(start);
            file.readFully(buffer, offset, count);
            return;
        }
        int beforeEnd = this.fileLength - start;
        file.seek(start);
        file.readFully(buffer, offset, beforeEnd);
        file.seek(HEADER_LENGTH);
        file.readFully(buffer, offset + beforeEnd, count - beforeEnd);
    }
}
