/*
 * Immutable snapshot of a download request with a mode, three long values, two counters and its
 * progress. The constructor rejects inconsistent combinations of mode and counters.
 */
package valvovia;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.offline.DownloadProgress;
import androidx.media3.exoplayer.offline.DownloadRequest;

public final class StreamTimingState {
    public final long durationUs;
    public final int index;
    public final int mode;
    public final int bufferCount;
    public final long audioFramesPresented;
    public final DownloadRequest status;
    public final long timestampUs;
    public final DownloadProgress levels;

    public StreamTimingState(DownloadRequest parcelableStatus, int i, long j, long j2, long j3, int i2, int i3, DownloadProgress levels) {
        boolean z = true;
        levels.getClass();
        // index must be 0 exactly when mode is not 4, so mode 4 with index 0 fails the check
        // below, and so does mode 2 with index 3.
        boolean z2 = i3 == 0;
        if (i == 4) {
            z = false;
        }
        Assertions.checkArgument(z2 == z);
        // A nonzero bufferCount is allowed only when mode is neither 0 nor 2; mode 1 with
        // bufferCount 2 passes.
        if (i2 != 0) {
            Assertions.checkArgument(i != 2 && i != 0);
        }
        this.status = parcelableStatus;
        this.mode = i;
        this.timestampUs = j;
        this.audioFramesPresented = j2;
        this.durationUs = j3;
        this.bufferCount = i2;
        this.index = i3;
        this.levels = levels;
    }

    public final long getLevelValue() {
        return this.levels.bytesDownloaded;
    }

    public final float getLevelRatio() {
        return this.levels.percentDownloaded;
    }

    /**
     * Modes 3 and 4 count as final; every other mode does not.
     */
    public final boolean isFinalMode() {
        int i = this.mode;
        return i == 3 || i == 4;
    }

    public StreamTimingState(DownloadRequest parcelableStatus, int i, long j, long j2, int i2) {
        // Fills in durationUs as -1, index as 0 and a fresh DownloadProgress; since index is 0,
        // passing mode 4 fails the main constructor's first check.
        this(parcelableStatus, i, j, j2, -1L, i2, 0, new DownloadProgress());
    }
}
