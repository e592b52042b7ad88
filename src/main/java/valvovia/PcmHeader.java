package valvovia;

/**
 * Format of a PCM data chunk, as read from its header: channel count, sample rate, bits per
 * sample and the size of one block (one frame of every channel) in bytes.
 */
public final class PcmHeader {
    public final int numChannels;
    public final int sampleRateHz;
    public final int bitsPerSample;
    public final int blockSize;

    public PcmHeader(int numChannels, int sampleRateHz, int bitsPerSample, int blockSize) {
        this.numChannels = numChannels;
        this.sampleRateHz = sampleRateHz;
        this.bitsPerSample = bitsPerSample;
        this.blockSize = blockSize;
    }
}
