/*
 * Steps through the chunks of one SmoothStreaming stream element for a fixed track, from a
 * starting chunk index to the last chunk. For the current index it gives start and end times and a
 * request DataSpec.
 */
package valvovia;

import android.net.Uri;

import com.google.android.exoplayer2.source.chunk.BaseMediaChunkIterator;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class SsChunkIterator extends BaseMediaChunkIterator {
    public final int trackIndex;

    public final SsManifest.StreamElement streamElement;

    public SsChunkIterator(SsManifest.StreamElement streamElement, int trackIndex, int chunkIndex) {
        // The upper bound is inclusive, so an element with 10 chunks iterates up to index 9.
        super(chunkIndex, streamElement.chunkCount - 1);
        this.streamElement = streamElement;
        this.trackIndex = trackIndex;
    }

    @Override
    public final long getChunkEndTimeUs() {
        // The end time is start plus duration: a start of 4_000_000 µs and a duration of 2_000_000
        // µs give 6_000_000 µs. The bounds check happens inside getChunkStartTimeUs.
        long chunkStartTimeUs = getChunkStartTimeUs();
        return this.streamElement.getChunkDurationUs((int) getCurrentIndex()) + chunkStartTimeUs;
    }

    @Override
    public final long getChunkStartTimeUs() {
        checkInBounds();
        return this.streamElement.getStartTimeUs((int) getCurrentIndex());
    }

    @Override
    public final DataSpec getDataSpec() {
        checkInBounds();
        // The URI depends only on the track and the current chunk index; DataSpec(uri) uses
        // default position and length.
        Uri uri = this.streamElement.buildRequestUri(this.trackIndex, (int) getCurrentIndex());
        return new DataSpec(uri);
    }
}
