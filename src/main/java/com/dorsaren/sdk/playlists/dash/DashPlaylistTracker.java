/*
 * Tracks the two most recent DASH manifests. Each parsePlaylist call parses the stream with
 * NewDashPlaylistParser, makes the new result current and returns its rewritten bytes for serving.
 * findSegment searches the current manifest first and then the one before it, so a segment dropped
 * from a refreshed manifest still resolves for one more refresh. resolveUri always answers
 * Uri.EMPTY whatever the id.
 */
package com.dorsaren.sdk.playlists.dash;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.io.InputStream;
import java.util.Objects;

public class DashPlaylistTracker implements PlaylistTracker {
    public final NewDashPlaylistParser parser;
    /**
     * Replaced on each successful parse. A reference is read once into a local in findSegment so
     * one lookup uses a single snapshot.
     */
    public DashPlaylist currentPlaylist;
    public DashPlaylist previousPlaylist;

    public DashPlaylistTracker(LocalOrigin origin) {
        this.parser = new NewDashPlaylistParser(origin);
    }

    @Override
    public final Uri resolveUri(Id id) {
        return Uri.EMPTY;
    }

    @Override
    public final Segment findSegment(Id id) throws NoSuchSegmentException {

        final DashPlaylist currentPlaylist = this.currentPlaylist;
        if (currentPlaylist != null) {
            Segment segment = currentPlaylist.findSegment(id);
            if (segment != null) {
                return segment;
            }
        }

        final DashPlaylist previousPlaylist = this.previousPlaylist;
        if (previousPlaylist != null) {
            Segment segment = previousPlaylist.findSegment(id);
            if (segment != null) {
                return segment;
            }
        }

        Objects.toString(id);

        throw new NoSuchSegmentException();
    }

    @Override
    public final byte[] parsePlaylist(InputStream inputStream, Uri uri)
            throws HandlePlaylistException {
        uri.toString();

        // The shift happens before parsing. If parsing fails, currentPlaylist keeps its old value
        // and both fields then refer to the same playlist.
        this.previousPlaylist = currentPlaylist;

        final DashPlaylist result;
        try {
            result = parser.parseMpd(inputStream, uri);
        } catch (Exception e) {
            throw new HandlePlaylistException(
                    "Handle playlist exception",
                    e
            );
        }
        currentPlaylist = result;

        // These are the serialized bytes of the DOM after URL rewriting, not the bytes read from
        // the stream.
        return result.rawData;
    }

    @NonNull
    @Override
    public final String toString() {
        return "DashPlaylistTracker";
    }
}
