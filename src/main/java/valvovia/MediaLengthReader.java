package valvovia;

import java.nio.ByteBuffer;

public interface MediaLengthReader {
    /**
     * Returns the stored length, or -1 when the "exo_len" entry is absent. The bytes are read as a
     * big-endian long. Fewer than 8 bytes throws BufferUnderflowException, and extra bytes are
     * ignored.
     */
    static long readLength(CacheMetadata metadata) {
        byte[] bArr = (byte[]) metadata.values.get("exo_len");
        if (bArr != null) {
            return ByteBuffer.wrap(bArr).getLong();
        }
        return -1L;
    }
}
