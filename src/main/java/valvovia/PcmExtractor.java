/*
 * Reads raw PCM audio into one track in samples of about a tenth of a second. The constructor
 * checks that the block size equals channels times bytes per sample, then builds the track format.
 * init publishes the seek map and the format, and setup resets the position for a new start time.
 * Each sniff call pulls in up to the requested number of bytes, emits the whole blocks as one
 * sample and keeps any partial block for the next call.
 */
package valvovia;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class PcmExtractor implements SeekableExtractor {
    public final ExtractorOutput extractorOutput;
    public final TrackOutput trackOutput;
    public final PcmHeader header;
    public final Format format;
    public final int targetSampleSizeBytes;

    public long startTimeUs;

    public int pendingOutputBytes;

    public long outputFrameCount;

    public PcmExtractor(ExtractorOutput extractorOutput, TrackOutput trackOutput, PcmHeader pcmHeader, String str, int i) throws ParserException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.header = pcmHeader;
        int i2 = pcmHeader.numChannels;
        int i3 = pcmHeader.sampleRateHz;
        // For example, 2 channels at 16 bits give 2*16/8 = 4 bytes per block.
        int i6 = pcmHeader.bitsPerSample * i2 / 8;
        int i7 = pcmHeader.blockSize;
        if (i7 != i6) {
            throw ParserException.createForMalformedContainer("Expected block size: " + i6 + "; got: " + i7, null);
        }
        // Bytes per second: at 44100 Hz with 4-byte blocks this is 176400, which is a bitrate of
        // 1411200.
        int i8 = i3 * i6;
        int bitrate = i8 * 8;
        // A tenth of a second of audio, here 17640 bytes, but never less than one block.
        this.targetSampleSizeBytes = Math.max(i6, i8 / 10);
        this.format = new Format.Builder().setSampleMimeType(str).setAverageBitrate(bitrate).setPeakBitrate(bitrate).setMaxInputSize(this.targetSampleSizeBytes).setChannelCount(i2).setSampleRate(i3).setPcmEncoding(i).build();
    }

    @Override
    public final void init(int i, long j) {
        this.extractorOutput.seekMap(new PcmSeekMap(this.header, 1, i, j));
        this.trackOutput.format(this.format);
    }

    @Override
    public final void setup(long j) {
        // Timestamps count from this start time, and the pending bytes and the frame count restart
        // at zero.
        this.startTimeUs = j;
        this.pendingOutputBytes = 0;
        this.outputFrameCount = 0L;
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput, long j) throws IOException {
        long j2 = j;
        // The loop stops when the requested bytes are read, when the input ends, or when a full
        // target-size sample is pending.
        while (j2 > 0 && this.pendingOutputBytes < this.targetSampleSizeBytes) {
            int min = (int) Math.min(this.targetSampleSizeBytes - this.pendingOutputBytes, j2);
            int sampleData = this.trackOutput.sampleData(extractorInput, min, true);
            if (sampleData == -1) {
                // End of input (-1) ends the loop and makes the method return true.
                j2 = 0;
            } else {
                this.pendingOutputBytes += sampleData;
                j2 -= sampleData;
            }
        }
        PcmHeader pcmHeader = this.header;
        int i = pcmHeader.blockSize;
        // Only whole blocks are emitted. For example, 17642 pending bytes with 4-byte blocks give
        // 4410 frames, and the 2 left-over bytes stay pending.
        int i2 = this.pendingOutputBytes / i;
        if (i2 > 0) {
            // The time is the start plus frames divided by the sample rate, in microseconds. Flag
            // 1 marks a key frame, and the offset counts the trailing bytes that belong to the
            // next sample.
            this.trackOutput.sampleMetadata(this.startTimeUs + Util.scaleLargeTimestamp(this.outputFrameCount, 1000000L, pcmHeader.sampleRateHz), 1, i2 * i, this.pendingOutputBytes - (i2 * i), null);
            this.outputFrameCount += i2;
            this.pendingOutputBytes -= i2 * i;
        }
        return j2 <= 0;
    }
}
