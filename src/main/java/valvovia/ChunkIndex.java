/*
 * Seek map built from parallel per-chunk arrays of byte sizes, byte offsets, durations and start
 * times. The total duration is the last chunk's start time plus its duration. A seek finds the
 * last chunk that starts at or before the target and returns it, together with the following chunk
 * when the target falls between them.
 */
package valvovia;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {

    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final int length;
    public final long durationUs;

    /**
     * All four arrays must have the same length and timesUs must be ascending, because seeks
     * binary-search it; length is taken from sizes.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int count = sizes.length;
        length = count;
        long total = 0;
        if (count > 0) {
            int last = count - 1;
            // Example: times [0, 1000] and durations [1000, 1500] give 1000 + 1500 = 2500 µs. With
            // no chunks the duration stays 0.
            total = durationsUs[last] + timesUs[last];
        }
        durationUs = total;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long[] times = timesUs;
        // Gets the index of the last start time ≤ timeUs. Because the search stays in bounds, a
        // target before the first chunk gives index 0.
        int index = Util.binarySearchFloor(times, timeUs, true, true);
        long seekTimeUs = times[index];
        long[] positions = offsets;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, positions[index]);
        int count = length;
        // A single point is returned on an exact hit, when the target precedes the first chunk, or
        // on the last chunk. Example: times [0, 1000, 2000] and a target of 1500 give index 1 and
        // the pair (1000, 2000).
        if (seekTimeUs >= timeUs || index == count - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        int next = index + 1;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(times[next], positions[next]));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChunkIndex(length=");
        sb.append(length);
        sb.append(", sizes=");
        sb.append(Arrays.toString(sizes));
        sb.append(", offsets=");
        sb.append(Arrays.toString(offsets));
        sb.append(", timeUs=");
        sb.append(Arrays.toString(timesUs));
        sb.append(", durationsUs=");
        sb.append(Arrays.toString(durationsUs));
        sb.append(")");
        return sb.toString();
    }
}
