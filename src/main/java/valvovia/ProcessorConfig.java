package valvovia;

/**
 * The shared state of a time-stretching processor that its SampleProcessor reads: the channel
 * count, the window (maximum required frame count), the frame counts already in the input,
 * output and staging buffers, the period limit and the rate ratio (shift over overlap) used when
 * interpolating.
 */
public final class ProcessorConfig {
    public int channels;
    public int windowSize;
    public int inputOffset;
    public int outputOffset;
    public int stagingOffset;
    public int periodLimit;
    public int shift;
    public int overlap;
}
