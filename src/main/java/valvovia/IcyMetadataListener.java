package valvovia;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Receives each metadata block that IcyDataSource strips from the stream.
 */
public interface IcyMetadataListener {
    void onIcyMetadata(ParsableByteArray metadata);
}
