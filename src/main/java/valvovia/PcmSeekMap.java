/*
 * Maps playback times to byte offsets in a PCM data region split into equal-size blocks. The
 * constructor counts the whole blocks between the first block and the data end, and takes the
 * duration from that count. getSeekPoints turns a time into a clamped block index and returns that
 * block's start, plus the next block when the time falls after the start.
 */
package valvovia;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/**
 * Seek map of a PCM data chunk made of equal blocks: a time maps to the block that holds it, and
 * the next block is offered when the first starts before that time.
 */
public final class PcmSeekMap implements SeekMap {
    public final PcmHeader header;
    public final int framesPerBlock;
    public final long firstBlockPosition;
    public final long blockCount;
    public final long durationUs;

    public PcmSeekMap(PcmHeader header, int framesPerBlock, long firstBlockPosition, long dataEndPosition) {
        this.header = header;
        this.framesPerBlock = framesPerBlock;
        this.firstBlockPosition = firstBlockPosition;
        // Integer division drops a trailing partial block.
        this.blockCount = (dataEndPosition - firstBlockPosition) / header.blockSize;
        this.durationUs = blockIndexToTimeUs(this.blockCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Floor division. At 8000 Hz with 4 frames per block, 1600 µs gives 1600*8000/(1000000*4)
        // = 3, so block 3 starts at 1500 µs and block 4 at 2000 µs is offered as well.
        long blockIndex = (timeUs * this.header.sampleRateHz) / (C.MICROS_PER_SECOND * this.framesPerBlock);
        blockIndex = Util.constrainValue(blockIndex, 0, this.blockCount - 1);
        long seekPosition = this.firstBlockPosition + (blockIndex * this.header.blockSize);
        long seekTimeUs = blockIndexToTimeUs(blockIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // The last block has no later point, so a single point is returned even when its time is
        // before timeUs.
        if (seekTimeUs >= timeUs || blockIndex == this.blockCount - 1) {
            return new SeekPoints(seekPoint);
        }
        long nextBlockIndex = blockIndex + 1;
        long nextSeekPosition = this.firstBlockPosition + (nextBlockIndex * this.header.blockSize);
        return new SeekPoints(seekPoint, new SeekPoint(blockIndexToTimeUs(nextBlockIndex), nextSeekPosition));
    }

    private long blockIndexToTimeUs(long blockIndex) {
        return Util.scaleLargeTimestamp(blockIndex * this.framesPerBlock, C.MICROS_PER_SECOND, this.header.sampleRateHz);
    }
}
