/*
 * Adapts Ogg stream bounds to ExoPlayer's SeekMap by assuming a constant bitrate between dataStart
 * and dataEnd. The duration comes from the total sample count and the sample rate, and a seek time
 * maps linearly to a byte offset.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.math.BigInteger;

public final class SeekMapAdapter implements SeekMap {
    public final OggSeekBounds source;

    public SeekMapAdapter(OggSeekBounds source) {
        this.source = source;
    }

    @Override
    public final long getDurationUs() {
        OggSeekBounds source = this.source;
        OggSampleClock format = source.format;
        // Multiplying before dividing keeps integer precision. For example, 480000 samples at
        // 48000 Hz give 480000 * 1000000 / 48000 = 10000000 us.
        return source.totalSamples * 1000000L / format.sampleRate;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        OggSeekBounds source = this.source;
        // Converts microseconds to a sample index. For example, at 48000 Hz, 2000000 us gives
        // sample 96000.
        long targetSample = source.format.sampleRate * timeUs / 1000000L;
        long dataStart = source.dataStart;
        // BigInteger keeps the product of sample index and byte range from overflowing a long. The
        // estimate is clamped into dataStart to dataEnd - 1.
        BigInteger sample = BigInteger.valueOf(targetSample);
        long dataEnd = source.dataEnd;
        // estimate the byte position linearly and step back a little before it
        long position = Util.constrainValue(sample.multiply(BigInteger.valueOf(dataEnd - dataStart))
                .divide(BigInteger.valueOf(source.totalSamples)).longValue() + dataStart - 30000L, source.dataStart, dataEnd - 1L);
        // The result is a single seek point. For example, sample 240000 of 480000 over bytes 1000
        // to 1001000 estimates 500000 + 1000 - 30000 = 471000.
        return new SeekPoints(new SeekPoint(timeUs, position));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
