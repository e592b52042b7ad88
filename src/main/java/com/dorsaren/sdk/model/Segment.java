/*
 * Describes one media segment by its URI, path, type and quality.
 */
package com.dorsaren.sdk.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.playlists.ManifestsTracker;

public class Segment {
    public final Uri uri;
    public final String path;
    public final SegmentType type;
    public final Quality quality;

    public Segment(Uri uri, Quality quality, SegmentType type) {
        // The path is read from the URI as given, while the stored URI goes through
        // stripTrackingParams to drop any tlprt query parameters. Stripping only changes the
        // query, so the path is the same either way.
        this.path = uri.getPath();
        this.uri = ManifestsTracker.stripTrackingParams(uri);
        this.type = type;
        this.quality = quality;
    }

    @NonNull
    @Override
    public final String toString() {
        return "Segment(\npath:" + this.path + " \ntype:" + this.type.name() + "\nquality:" + this.quality + "\nuri:" + this.uri + ")";
    }
}
