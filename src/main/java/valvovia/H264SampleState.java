/*
 * Holds the mutable state for reading H.264 NAL units into one TrackOutput: timing fields, two
 * SparseArrays, current and previous SliceHeader objects, and a NAL byte buffer read through a
 * ParsableNalUnitBitArray. The two boolean options are fixed at construction, while every other
 * field is public and updated by callers.
 */
package valvovia;

import android.util.SparseArray;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;

public final class H264SampleState
{
    public int startCodeLength;
    public int nalType;
    public long durationUs;
    public long lastFrameUs;
    public long ptsUs;
    public long timeUs;
    public boolean sliceSeen;
    public final TrackOutput output;
    public final boolean allowSpsPps;
    public final boolean allowPpsOnly;
    public final SparseArray spsArray;
    public final SparseArray ppsArray;
    public SliceHeader currentSlice;
    public SliceHeader previousSlice;
    public byte[] nalBuffer;
    public final ParsableNalUnitBitArray bitArray;
    public boolean isFilling;
    public boolean isSeiSeen;
    
    public H264SampleState(final TrackOutput output, final boolean allowSpsPps, final boolean allowPpsOnly) {
        this.output = output;
        this.allowSpsPps = allowSpsPps;
        this.allowPpsOnly = allowPpsOnly;
        this.spsArray = new SparseArray();
        this.ppsArray = new SparseArray();
        this.currentSlice = new SliceHeader();
        this.previousSlice = new SliceHeader();
        this.nalBuffer = new byte[128];
        // The bit array starts over the 128-byte buffer with offset and limit 0, so it exposes no
        // bits until it is reset with real data.
        this.bitArray = new ParsableNalUnitBitArray(this.nalBuffer, 0, 0);
        this.isFilling = false;
        this.isSeiSeen = false;
        final SliceHeader previousSlice = this.previousSlice;
        previousSlice.hasSliceType = false;
        previousSlice.isComplete = false;
    }
}
