/*
 * Sink for extracted media samples. The default methods route the convenience forms to the
 * abstract sampleData overloads.
 */
package valvovia;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public interface TrackOutput2 {
    int sampleData(DataReader dataInput2, int i, boolean z);

    default int writeSampleData(DataReader dataInput2, int i, boolean z) {
        return sampleData(dataInput2, i, z);
    }

    /**
     * Forwards to the three-argument form with 0 as the last argument.
     */
    default void sampleData(int i, ParsableByteArray byteBuffer2) {
        sampleData(byteBuffer2, i, 0);
    }

    void sampleData(ParsableByteArray byteBuffer2, int i, int i2);

    void sampleMetadata(long j, int i, int i2, int i3, TrackOutput.CryptoData cryptoData2);

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void setSampleOffsetUs(long j) {
    }

    void format(Format ac4Format);
}
