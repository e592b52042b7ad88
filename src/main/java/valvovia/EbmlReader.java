/*
 * Holds state for reading EBML elements from an ExoPlayer extractor input: the current element, an
 * element stack and a varint reader.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader implements ElementReader {
  public EbmlProcessor processor;
  public int elementState;
  public int elementId;
  public long elementContentSize;
  public final byte[] scratch = new byte[8];
  public final ArrayDeque elementStack = new ArrayDeque<>();
  public final VarintReader reader = new VarintReader();

  /**
   * Reads size bytes as a big-endian number through the 8-byte scratch buffer, so size must be 0
   * to 8; bytes 0x01 0xFF give 511.
   */
  public final long readBigEndianLong(ExtractorInput input, int size) throws IOException {
    input.readFully(scratch, 0, size);
    long value = 0;
    for (int i = 0; i < size; i++) {
      value = (value << 8) | (scratch[i] & 0xff);
    }
    return value;
  }
}
