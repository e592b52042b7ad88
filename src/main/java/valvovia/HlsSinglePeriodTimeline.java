/*
 * Timeline holding exactly one window and one period, built from timing values, a manifest and a
 * media item given to the constructor. The single period is identified by the shared
 * EMPTY_PERIOD_ID object. Every method that takes an index first passes it to gta.m with bound 1.
 * getWindow adjusts the default start position by a caller-supplied offset, while getPeriod places
 * the period at -offsetUs within the window.
 */
package valvovia;

import android.net.Uri;

import androidx.media3.exoplayer.hls.HlsManifest;

import java.util.Collections;
import java.util.List;

public final class HlsSinglePeriodTimeline extends EmptyTimeline {
    /**
     * Identity object for the only period. getIndexOfPeriod compares by reference, so any other
     * object maps to -1 even if it looks equal.
     */
    public static final Object EMPTY_PERIOD_ID = new Object();
    public final long durationUs;
    public final boolean isDynamic;
    public final boolean isLive;
    public final boolean isSeekable;
    public final ClipSettings liveConfiguration;
    public final MediaItemRecord mediaItem;
    public final Object manifest;
    public final long offsetUs;
    public final long startOffsetUs;
    public final long windowDurationUs;
    public final long windowStartUs;
    public final long liveEdgeUs;

    static {
        ClippingSpecBuilder clippingBuilder = new ClippingSpecBuilder();
        DrmSpecBuilder drmBuilder = new DrmSpecBuilder();
        List list = Collections.EMPTY_LIST;
        DefaultFlag defaultFlag = FlagFactory.emptyIterator;
        StorageKey immutableList = StorageKey.EMPTY;
        ClipSettingsBuilder liveBuilder = new ClipSettingsBuilder();
        DefaultHandler defaultHandler = DefaultHandler.DEFAULT;
        Uri uri = Uri.EMPTY;
        gta.u(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        if (uri != null) {
            new MediaSpec(uri, null, drmBuilder.scheme != null ? new DrmSpec(drmBuilder) : null, list, null, immutableList, -9223372036854775807L);
        }
        Object defaultId = MediaItemRecord.defaultId;
        new ClippingSpec(clippingBuilder);
        new ClipSettings(liveBuilder);
        w39 metadata = w39.D;
    }

    public HlsSinglePeriodTimeline(long durationUs, long windowStartUs, long windowDurationUs, long liveEdgeUs, long offsetUs, long startOffsetUs, boolean isLive, boolean isSeekable, boolean isDynamic, HlsManifest manifest, MediaItemRecord mediaItemRecord, ClipSettings clipSettings) {
        this.durationUs = durationUs;
        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.liveEdgeUs = liveEdgeUs;
        this.offsetUs = offsetUs;
        this.startOffsetUs = startOffsetUs;
        this.isLive = isLive;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
        // mediaItemRecord must be non-null, or construction throws NullPointerException. manifest
        // and clipSettings are stored as given.
        mediaItemRecord.getClass();
        this.mediaItem = mediaItemRecord;
        this.liveConfiguration = clipSettings;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        return EMPTY_PERIOD_ID == obj ? 0 : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod timelinePeriod, boolean z) {
        gta.m(i, 1);
        Object obj = z ? EMPTY_PERIOD_ID : null;
        long j = -this.offsetUs;
        timelinePeriod.getClass();
        AdState adPlaybackState = AdState.NONE;
        timelinePeriod.set(null, obj, 0, this.windowDurationUs, j, adPlaybackState, false);
        return timelinePeriod;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        gta.m(i, 1);
        return EMPTY_PERIOD_ID;
    }

    @Override
    public final Window2 getWindow(int i, Window2 window2, long j) {
        gta.m(i, 1);
        long j2 = this.startOffsetUs;
        boolean z = this.isSeekable;
        if (z && !this.isDynamic && j != 0) {
            long j3 = this.liveEdgeUs;
            if (j3 != -9223372036854775807L) {
                j2 += j;
                if (j2 > j3) {
                    j2 = -9223372036854775807L;
                }
            } else {
                j2 = -9223372036854775807L;
            }
        }
        window2.set(Window2.SINGLE_UID, this.mediaItem, this.manifest, this.durationUs, this.windowStartUs, -9223372036854775807L, this.isLive, z, this.liveConfiguration, j2, this.liveEdgeUs, 0, 0, this.offsetUs);
        return window2;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
