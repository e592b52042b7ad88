package valvovia;

import java.util.List;
import java.util.Map;

public final class MediaPlaylistSnapshot extends PlaylistBase {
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
    public final PlaylistInfo playlistInfo;
    public final long discontinuitySequence;
    public final int discontinuityCount;
    public final FrozenList segments;
    public final FrozenList trailingParts;
    public final FrozenMap tags;
    public final FrozenList renditionReports;
    public final ParcelableRecord drmInitData;
    public final boolean isLive;
    public final long partTargetDurationUs;
    public final MediaSegment serverControl;    

    public MediaPlaylistSnapshot(int version, String uri, List tagList, long offsetUs, boolean hasEndTag, long startTimeMs, boolean hasProgramDateTime, int mediaSequence, long discontinuitySequence, int discontinuityCount, long partTargetDurationUs, long startOffsetUs, boolean isLiveFlag, boolean hasIndependentSegments, boolean isLive, ParcelableRecord drmInitData, List segmentList, List trailingPartList, PlaylistInfo playlistInfo, Map map, List renditionReportList, MediaSegment serverControl) {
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
        this.segments = FrozenList.copyOf(segmentList);
        this.trailingParts = FrozenList.copyOf(trailingPartList);
        this.tags = FrozenMap.copyOf(map);
        this.renditionReports = FrozenList.copyOf(renditionReportList);
        this.serverControl = serverControl;
        long lastEndUs;
        if (!trailingPartList.isEmpty()) {
            PartSegment partsSegment = (PartSegment) StateFlowFactory.getLast(trailingPartList);
            lastEndUs = partsSegment.f + partsSegment.d;
            this.durationUs = lastEndUs;
        } else if (!segmentList.isEmpty()) {
            MediaSegment lastSegment = (MediaSegment) StateFlowFactory.getLast(segmentList);
            lastEndUs = lastSegment.f + lastSegment.d;
            this.durationUs = lastEndUs;
        } else {
            this.durationUs = 0L;
            lastEndUs = 0L;
        }
        this.endTimeUs = offsetUs != -9223372036854775807L ? offsetUs >= 0 ? Math.min(lastEndUs, offsetUs) : Math.max(0L, lastEndUs + offsetUs) : -9223372036854775807L;
        this.hasProgramEnd = offsetUs >= 0;
        this.playlistInfo = playlistInfo;
    }

    @Override
    public final Object copy(List list) {
        return this;
    }
}
