/*
 * A parsed media playlist: its segments and segment URIs keyed by Id, the manifest text returned
 * by getUri, and an optional variant that the tracker sets after parsing. getSegment turns a
 * stored HlsSegment into a Segment.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

class MediaHlsPlaylist extends HlsPlaylist {

    public final ConcurrentHashMap<Id, HlsSegment> segments;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> segmentUris;
    /**
     * Null until HlsPlaylistTracker.parsePlaylist assigns it. It stays null when the master
     * playlist has no variant under this playlist's Id.
     */
    public HlsVariant variant;

    public MediaHlsPlaylist(String baseUri,
                            ConcurrentHashMap<Id, HlsSegment> segments,
                            String manifest,
                            ConcurrentHashMap<Id, Uri> segmentUris) {
        super(baseUri);
        this.segments = segments;
        this.manifest = manifest;
        this.segmentUris = segmentUris;
    }

    @Override
    public final String getUri() {
        return manifest;
    }

    /**
     * The type falls back to UNKNOWN without a variant, and quality is always Quality.Unknown. An
     * id that is not in segments throws NoSuchSegmentException instead of returning null.
     */
    public final Segment getSegment(Id id)
            throws NoSuchSegmentException {
        SegmentType segmentType = SegmentType.UNKNOWN;
        HlsVariant variant = this.variant;
        if (variant != null) {
            segmentType = variant.segmentType;
        }
        HlsSegment sg = segments.get(id);
        if (sg == null) {
            Objects.toString(id);
            throw new NoSuchSegmentException();
        }
        return new Segment(Uri.parse(sg.url), Quality.Unknown, segmentType);

    }
}
