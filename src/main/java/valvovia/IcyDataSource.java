/*
 * Strips ICY metadata that is interleaved in an audio byte stream. After each metadataInterval
 * bytes of audio, the upstream holds one length byte followed by that many 16-byte blocks of
 * metadata. read passes audio through while counting down bytesUntilMetadata; at zero it consumes
 * the metadata block, hands any non-empty metadata to metadataOutput, and restarts the count. open
 * and close always throw, so the upstream's lifecycle is not driven through this class.
 */
package valvovia;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.Map;

public final class IcyDataSource implements DataSource {
    public final byte[] singleByte;
    public final DataSource upstream;
    public final int metadataInterval;
    public final IcyMetadataListener metadataOutput;
    public int bytesUntilMetadata;

    /**
     * @param upstream The upstream {@link DataSource}.
     * @param metadataInterval The interleaved metadata interval, in bytes.
     * @param metadataOutput A metadata output to consume the parsed metadata.
     */
    public IcyDataSource(DataSource upstream, int metadataInterval, IcyMetadataListener metadataOutput) {
        // The interval must be positive; it is the starting value of the countdown.
        Assertions.checkArgument(metadataInterval > 0);
        this.upstream = upstream;
        this.metadataInterval = metadataInterval;
        this.metadataOutput = metadataOutput;
        // singleByte is the reusable one-byte buffer for reading the metadata length.
        this.singleByte = new byte[1];
        this.bytesUntilMetadata = metadataInterval;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (bytesUntilMetadata == 0) {
            if (upstream.read(singleByte, 0, 1) == C.RESULT_END_OF_INPUT) {
                return C.RESULT_END_OF_INPUT;
            }
            // The length byte counts 16-byte blocks: 0x02 gives 32 bytes of metadata, and 0 means
            // there is no metadata at this point.
            int metadataLength = (singleByte[0] & 0xFF) << 4;
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int metadataBytesRead = 0;
                int bytesRead;
                // Loops because an upstream read may return fewer bytes than asked for; end of
                // input in the middle of a block ends the read.
                for (int bytesLeft = metadataLength; bytesLeft > 0; bytesLeft -= bytesRead) {
                    bytesRead = upstream.read(metadata, metadataBytesRead, bytesLeft);
                    if (bytesRead == C.RESULT_END_OF_INPUT) {
                        return C.RESULT_END_OF_INPUT;
                    }
                    metadataBytesRead += bytesRead;
                }
                // Trailing zero padding is trimmed, and a block of only zeros is not passed on.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength--;
                }
                if (metadataLength > 0) {
                    ParsableByteArray icyMetadata = new ParsableByteArray(metadata, metadataLength);
                    metadataOutput.onIcyMetadata(icyMetadata);
                }
            }
            bytesUntilMetadata = metadataInterval;
        }
        // A read never crosses the next metadata boundary. With 100 bytes left before it and 4096
        // requested, only 100 are asked for.
        int bytesRead = upstream.read(buffer, offset, Math.min(bytesUntilMetadata, readLength));
        if (bytesRead != C.RESULT_END_OF_INPUT) {
            // End of input leaves the counter unchanged.
            bytesUntilMetadata -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
