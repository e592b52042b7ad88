/*
 * Groups two SegmentSpecification implementations as nested static classes.
 * RepresentationMultiSegment.segmentFor returns null for every id.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.specs.SegmentSpecification;

class RepresentationInfo {
    public static final class RepresentationUri implements SegmentSpecification {
        @Override
        public final boolean matches(Id segmentId) {
            segmentId.uri.getPath();
            throw null;
        }
        @Override
        public final Segment segmentFor(Id segmentId) {
            segmentId.uri.buildUpon();
            throw null;
        }
        @Override
        public final String toString() {
            throw null;
        }
    }
    public static final class RepresentationMultiSegment implements SegmentSpecification {
        @Override
        public final boolean matches(Id id) {
            Uri uri = Uri.parse(id.url);
            // Derives the path with the last path segment text removed. For example, /v/seg1.m4s
            // becomes /v/.
            String basePath = uri.getPath().replace(uri.getLastPathSegment(), "");
            throw null;
        }
        @Override
        public final Segment segmentFor(Id id) {
            return null;
        }
        @Override
        public final String toString() {
            throw null;
        }
    }
}
