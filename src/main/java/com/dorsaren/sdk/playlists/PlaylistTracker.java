/*
 * Contract for turning a playlist stream into bytes and later resolving segment ids.
 */
package com.dorsaren.sdk.playlists;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;

import java.io.InputStream;

public interface PlaylistTracker {
    Uri resolveUri(Id id);
    Segment findSegment(Id id);
    byte[] parsePlaylist(InputStream inputStream, Uri uri);
}
