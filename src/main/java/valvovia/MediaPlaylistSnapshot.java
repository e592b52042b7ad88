/*
 * Holds a fixed snapshot of one HLS media playlist. The constructor copies the segment, trailing
 * part, tag and rendition report collections into Guava immutable collections. It also derives
 * durationUs, endTimeUs and hasProgramEnd from the last part or segment and from the offset
 * argument. copy returns this same instance, so a snapshot never changes after it is built.
 */
package valvovia;

import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

public final class MediaPlaylistSnapshot extends HlsPlaylist {
    public final long durationUs;
    public final long endTimeUs;
    public final boolean hasEndTag;
    public final boolean hasIndependentSegments;
    public final boolean hasProgramDateTime;
    public final boolean hasProgramEnd;
    public final int mediaSequence;
    public final int version;
    public final long startTimeMs;
    public final long startOffsetUs;
    public final HlsMediaPlaylist.ServerControl playlistInfo;
    public final long discontinuitySequence;
    public final int discontinuityCount;
    public final ImmutableList segments;
    public final ImmutableList trailingParts;
    public final ImmutableMap tags;
    public final ImmutableList renditionReports;
    public final DrmInitData drmInitData;
    public final boolean isLive;
    public final long partTargetDurationUs;
    public final HlsMediaPlaylist.Segment serverControl;    

    /**
     * Callers must match parameter positions exactly, because several arguments do not follow
     * field order. For example, isLiveFlag goes to the superclass while isLive is stored here.
     */
    public MediaPlaylistSnapshot(int version, String uri, List tagList, long offsetUs, boolean hasEndTag, long startTimeMs, boolean hasProgramDateTime, int mediaSequence, long discontinuitySequence, int discontinuityCount, long partTargetDurationUs, long startOffsetUs, boolean isLiveFlag, boolean hasIndependentSegments, boolean isLive, DrmInitData drmInitData, List segmentList, List trailingPartList, HlsMediaPlaylist.ServerControl playlistInfo, Map map, List renditionReportList, HlsMediaPlaylist.Segment serverControl) {
        super(uri, tagList, isLiveFlag);
        this.version = version;
        this.startTimeMs = startTimeMs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.mediaSequence = mediaSequence;
        this.discontinuitySequence = discontinuitySequence;
        this.discontinuityCount = discontinuityCount;
        this.partTargetDurationUs = partTargetDurationUs;
        this.startOffsetUs = startOffsetUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.isLive = isLive;
        this.drmInitData = drmInitData;
        // Guava's copyOf throws NullPointerException when a collection is null or holds a null
        // element.
        this.segments = ImmutableList.copyOf(segmentList);
        this.trailingParts = ImmutableList.copyOf(trailingPartList);
        this.tags = ImmutableMap.copyOf(map);
        this.renditionReports = ImmutableList.copyOf(renditionReportList);
        this.serverControl = serverControl;
        long lastEndUs;
        // Trailing parts take precedence over segments. For example, if the last part starts at
        // 6000000 us and lasts 2000000 us, durationUs is 8000000 even when segments exist. With
        // neither parts nor segments, both values are 0.
        if (!trailingPartList.isEmpty()) {
            HlsMediaPlaylist.Part partsSegment = (HlsMediaPlaylist.Part) Iterables.getLast(trailingPartList);
            lastEndUs = partsSegment.relativeStartTimeUs + partsSegment.durationUs;
            this.durationUs = lastEndUs;
        } else if (!segmentList.isEmpty()) {
            HlsMediaPlaylist.Segment lastSegment = (HlsMediaPlaylist.Segment) Iterables.getLast(segmentList);
            lastEndUs = lastSegment.relativeStartTimeUs + lastSegment.durationUs;
            this.durationUs = lastEndUs;
        } else {
            this.durationUs = 0L;
            lastEndUs = 0L;
        }
        // The sentinel -9223372036854775807 passes through unchanged. Otherwise, with a last end
        // of 8000000, an offset of 5000000 caps the end at 5000000. A negative offset such as
        // -3000000 counts back from the end to 5000000, and the result is never below 0.
        this.endTimeUs = offsetUs != -9223372036854775807L ? offsetUs >= 0 ? Math.min(lastEndUs, offsetUs) : Math.max(0L, lastEndUs + offsetUs) : -9223372036854775807L;
        // The flag is true for any offset of 0 or more. It is false for the sentinel, which is
        // negative.
        this.hasProgramEnd = offsetUs >= 0;
        this.playlistInfo = playlistInfo;
    }

    @Override
    public final HlsPlaylist copy(List list) {
        return this;
    }
}
