/*
 * Keeps the segment specifications parsed from one MPD together with its rewritten document bytes.
 * It answers segment lookups by scanning those specifications.
 */
package com.dorsaren.sdk.playlists.dash;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.Playlist;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;

import java.util.ArrayList;
import java.util.List;

class DashPlaylist implements Playlist {
    public final List<SegmentSpecification> segmentSpecs;
    public final byte[] rawData;

    /**
     * The list is stored as passed, not copied.
     */
    public DashPlaylist(ArrayList segmentSpecs, byte[] rawData) {
        this.segmentSpecs = segmentSpecs;
        this.rawData = rawData;
    }

    /**
     * The first specification whose matches accepts the id builds the segment, and no later
     * specification is tried. Any exception from segmentFor is wrapped in an IllegalStateException
     * naming the id. Returns null when no specification matches.
     */
    public final Segment findSegment(Id id) {
        for (SegmentSpecification spec: segmentSpecs) {
            if (spec.matches(id)) {
                try {
                    return spec.segmentFor(id);
                } catch (Exception e) {
                    throw new IllegalStateException("Failed to build segment for " + id, e);
                }
            }
        }

        return null;
    }
}
