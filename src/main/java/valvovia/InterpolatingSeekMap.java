package valvovia;

import java.math.BigInteger;

public final class InterpolatingSeekMap implements FormatInfo {

  public final SeekSource source;

  public InterpolatingSeekMap(SeekSource source) {
    this.source = source;
  }

  @Override
  public final long getDurationUs() {
    SeekSource ref = source;
    // For example, 441000 samples at 44100 Hz gives 10,000,000 µs. A sample rate of 0 throws
    // ArithmeticException.
    return (ref.sampleCount * 1000000L) / ref.extractor.sampleRate;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    SeekSource ref = source;
    // Maps time linearly onto the data bytes. BigInteger keeps targetSample * dataBytes from
    // overflowing a long. The point is then moved 30000 bytes earlier and clamped to [dataStart,
    // dataEnd - 1]. Example: dataStart 1000, dataEnd 101000, 1,000,000 samples and target 500,000
    // give 51,000, so the seek position is 21,000.
    long targetSample = (ref.extractor.sampleRate * timeUs) / 1000000L;
    long filePosition = ref.dataStart;
    BigInteger dataBytes = BigInteger.valueOf(ref.dataEnd - filePosition);
    long clamped = Util2.clamp((BigInteger.valueOf(targetSample).multiply(dataBytes).divide(BigInteger.valueOf(ref.sampleCount)).longValue() + filePosition) - 30000L, ref.dataStart, ref.dataEnd - 1L);
    SeekPoint seekPoint = new SeekPoint(timeUs, clamped);
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }
}
