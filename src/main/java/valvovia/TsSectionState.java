/*
 * Per-PID state for a transport stream reader. It holds a payload buffer, a timestamp adjuster
 * created with offset zero, and first, last and previous timestamps that share one initial
 * sentinel value.
 */
package valvovia;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class TsSectionState {
    public final ParsableByteArray payloadBuffer;
    public final int pid;
    public boolean sawDiscontinuity;
    public final TimestampAdjuster timestampAdjuster;
    public boolean needsReset;
    public long firstTimestamp = -9223372036854775807L;
    public long lastTimestamp = -9223372036854775807L;
    public long previousTimestamp = -9223372036854775807L;
    public boolean hasPts = false;

    public TsSectionState(int i) {
        this.pid = i;
        this.timestampAdjuster = new TimestampAdjuster(0L);
        this.payloadBuffer = new ParsableByteArray();
    }

    /**
     * Empties the payload buffer, flags a pending reset, and rewinds the input's peek position so
     * later peeks start again from the read position.
     */
    public final void resetForSeek(ExtractorInput extractorInput) {
        this.payloadBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        this.needsReset = true;
        extractorInput.resetPeekPosition();
    }
}
