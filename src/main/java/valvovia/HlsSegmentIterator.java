/*
 * Iterates a list of HLS playlist segments as media chunks. Each segment's URL is resolved against
 * a base URL, and its times are shifted by a fixed offset. The base class tracks the current index
 * from 0 to the last segment, and every getter checks that index is in bounds before reading the
 * list.
 */
package valvovia;

import android.net.Uri;

import com.google.android.exoplayer2.source.chunk.BaseMediaChunkIterator;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.UriUtil;

import java.util.List;

public final class HlsSegmentIterator extends BaseMediaChunkIterator {
    public final String baseUrl;
    public final List segments;
    public final long timeOffsetUs;

    public HlsSegmentIterator(String baseUrl, long timeOffsetUs, List segments) {
        // Indexes run from 0 to size - 1; an empty list gives -1 as the last index.
        super(0L, segments.size() - 1);
        this.baseUrl = baseUrl;
        this.timeOffsetUs = timeOffsetUs;
        this.segments = segments;
    }

    @Override // com.google.android.exoplayer2.source.chunk.BaseMediaChunkIterator
    public final long getChunkEndTimeUs() {
        checkInBounds();
        // The base class keeps the index as a long, so it is cast to int for List.get.
        HlsMediaPlaylist.SegmentBase segmentBase = (HlsMediaPlaylist.SegmentBase) this.segments.get((int) getCurrentIndex());
        // End time is the offset plus the segment start plus its duration; for example, offset
        // 10000000, start 4000000 and duration 6000000 give 20000000.
        return this.timeOffsetUs + segmentBase.relativeStartTimeUs + segmentBase.durationUs;
    }

    @Override // com.google.android.exoplayer2.source.chunk.BaseMediaChunkIterator
    public final long getChunkStartTimeUs() {
        checkInBounds();
        return this.timeOffsetUs + ((HlsMediaPlaylist.SegmentBase) this.segments.get((int) getCurrentIndex())).relativeStartTimeUs;
    }

    @Override // com.google.android.exoplayer2.source.chunk.MediaChunkIterator
    public final DataSpec getDataSpec() {
        checkInBounds();
        HlsMediaPlaylist.SegmentBase segmentBase = (HlsMediaPlaylist.SegmentBase) this.segments.get((int) getCurrentIndex());
        Uri uri = UriUtil.resolveToUri(this.baseUrl, segmentBase.url);
        // The DataSpec limits the read to the segment's byte range offset and length.
        return new DataSpec(uri, segmentBase.byteRangeOffset, segmentBase.byteRangeLength);
    }
}
