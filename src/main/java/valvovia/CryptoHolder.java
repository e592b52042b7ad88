/*
 * Mutable holder for crypto data together with an offset and a size.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class CryptoHolder {
    public TrackOutput.CryptoData cryptoData;
    public long offset;
    public int size;
}
