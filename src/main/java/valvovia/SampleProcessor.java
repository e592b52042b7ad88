package valvovia;

import java.nio.ByteBuffer;

/**
 * The sample-format part of a time-stretching (Sonic-style) audio processor: it moves samples
 * between the byte buffers and its input, output and staging arrays, and does the pitch-period
 * search and the crossfades on them. TimeStretchProcessor is the float form.
 */
public interface SampleProcessor {
    void readFrom(int byteCount, ByteBuffer buffer);

    void writeTo(int outputCount, ByteBuffer buffer);

    void clearRange(int offset, int count);

    void computeAverages(int samples, int windowSize);

    int estimatePeriod(int offset, int minPeriod, int maxPeriod);

    void growOutput(int minCapacity);

    void flush();

    boolean hasValidPeriod();

    void crossfade(int length, int outputOffset, int sourceOffset1, int crossfadeOffset, int sourceOffset2);

    void growInput(int capacity);

    int estimatePeriodAverage(int minPeriod, int maxPeriod);

    void interpolateOutput(int position, long outputPosition, long inputPosition);

    void savePrevious();

    int getBytesPerSample();

    Object getInputSamples();

    Object getOutputSamples();

    Object getStagingSamples();

    void growStaging(int requiredCapacity);
}
