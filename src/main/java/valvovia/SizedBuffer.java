/*
 * Decoder input buffer with an extra timeUs field, passing its replacement mode to the parent.
 */
package valvovia;

import androidx.media3.decoder.DecoderInputBuffer;

public class SizedBuffer extends DecoderInputBuffer {
    public long timeUs;

    public SizedBuffer(int i) {
        super(i);
    }
}
