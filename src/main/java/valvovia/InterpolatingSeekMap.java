/*
 * Seeks by linear interpolation across the data range of source, using its sample rate and total
 * sample count.
 */
package valvovia;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.math.BigInteger;

public final class InterpolatingSeekMap implements SeekMap {

  public final OggSeekBounds source;

  public InterpolatingSeekMap(OggSeekBounds source) {
    this.source = source;
  }

  @Override
  public final long getDurationUs() {
    OggSeekBounds ref = source;
    // For example, 96000 samples at 48000 Hz gives 2,000,000 microseconds.
    return (ref.totalSamples * 1000000L) / ref.format.sampleRate;
  }

  @Override
  public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
    OggSeekBounds ref = source;
    long targetSample = (ref.format.sampleRate * timeUs) / 1000000L;
    long filePosition = ref.dataStart;
    BigInteger dataBytes = BigInteger.valueOf(ref.dataEnd - filePosition);
    // The byte offset is proportional to the target sample and is computed with BigInteger so the
    // product cannot overflow a long. It is then moved back 30000 bytes and clamped to
    // dataStart..dataEnd-1, and the same point serves as both seek points.
    long clamped = Util.constrainValue((BigInteger.valueOf(targetSample).multiply(dataBytes).divide(BigInteger.valueOf(ref.totalSamples)).longValue() + filePosition) - 30000L, ref.dataStart, ref.dataEnd - 1L);
    SeekPoint seekPoint = new SeekPoint(timeUs, clamped);
    return new SeekMap.SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }
}
