/*
 * Reads the content length stored under the "exo_len" metadata key as a big-endian long, or
 * returns -1 when the key is absent.
 */
package valvovia;

import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata;

import java.nio.ByteBuffer;

public interface MediaLengthReader {
    static long readLength(DefaultContentMetadata metadata) {
        byte[] bArr = metadata.get("exo_len", (byte[]) null);
        if (bArr != null) {
            return ByteBuffer.wrap(bArr).getLong();
        }
        return -1L;
    }
}
