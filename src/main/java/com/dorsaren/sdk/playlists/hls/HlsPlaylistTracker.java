/*
 * Keeps the last parsed master HLS playlist and a store of parsed media playlists, and answers
 * lookups of variants, segments and segment URIs by Id. parsePlaylist is the entry point: a master
 * playlist replaces masterPlaylist, while a media playlist is linked to the master's variant for
 * its Id and stored in mediaTracker under an Id built from its own path. resolveUri,
 * findSegmentUri and parsing of a media playlist all read masterPlaylist without a null check, so
 * a master playlist must be parsed first. findSegment remembers the media playlist it last matched
 * in mediaTracker.currentPlaylist.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class HlsPlaylistTracker implements PlaylistTracker {

    public final MediaPlaylistTracker mediaTracker;
    public MasterHlsPlaylist masterPlaylist;
    /**
     * Handed to every parser as its replacement value.
     */
    public final String baseUrl;

    public HlsPlaylistTracker(String baseUrl) {
        this.baseUrl = baseUrl;
        mediaTracker = new MediaPlaylistTracker();
    }

    /**
     * Tries three sources in turn: a variant's playlist URL, then a known segment URI, and last
     * the id's own URI rebased onto the master playlist.
     */
    @Override
    public final Uri resolveUri(Id id) {
        HlsVariant variant = masterPlaylist.variants.get(id);
        if (variant != null) {
            return Uri.parse(variant.url);
        }
        Uri uri = findSegmentUri(id);
        if (uri != null) {
            return uri;
        }
        // Only the scheme and authority come from the master playlist; the id's path and query are
        // kept. For example, an id whose uri is just the path /a/seg.ts gets the master's scheme
        // and host.
        Uri parse = Uri.parse(masterPlaylist.uri);
        return id.uri.buildUpon()
                .encodedAuthority(parse.getEncodedAuthority())
                .scheme(parse.getScheme())
                .build();
    }

    /**
     * Throws NoSuchSegmentException when no stored media playlist holds the id.
     */
    @Override
    public final Segment findSegment(Id segmentId) {
        MediaPlaylistTracker tracker = mediaTracker;
        MediaHlsPlaylist current = tracker.currentPlaylist;
        Segment segment;
        // Fast path: the playlist that matched last time is checked before any scan.
        if (current != null && current.segments.containsKey(segmentId)) {
            segment = tracker.currentPlaylist.getSegment(segmentId);
        } else {
            // Scans media playlists in the map's iteration order, which ConcurrentHashMap does not
            // define. The first one holding the id wins and becomes currentPlaylist, so later
            // lookups in that playlist skip the scan.
            Iterator<MediaHlsPlaylist> iterator = tracker.playlists.values().iterator();
            MediaHlsPlaylist next;
            do {
                if (!iterator.hasNext()) {
                    Objects.toString(segmentId);
                    throw new NoSuchSegmentException();
                }
                next = iterator.next();
            } while (!next.segments.containsKey(segmentId));
            segment = next.getSegment(segmentId);
            tracker.currentPlaylist = next;
        }
        return segment;
    }

    /**
     * Parses the stream, updates the tracker's state by playlist kind, and returns the playlist's
     * manifest text as bytes. I/O failures come back wrapped in HandlePlaylistException.
     */
    @Override
    public final byte[] parsePlaylist(InputStream playlist, Uri uri)
            throws HandlePlaylistException {
        try {
            HlsPlaylistParser parser = new HlsPlaylistParser();
            // The tracker's baseUrl becomes the parser's replacement, and the uri the playlist was
            // fetched from becomes its base.
            parser.replacement = baseUrl;
            parser.baseUri = uri;
            // A malformed URL only leaves parser.baseUrl unassigned here, and parsing still goes
            // ahead.
            try {
                parser.baseUrl = new URL(uri.toString());
            } catch (MalformedURLException e) {
                Objects.toString(uri);
                e.getMessage();
            }
            HlsPlaylist hlsPlaylist = parser.parse(playlist, uri);

            if (hlsPlaylist instanceof MasterHlsPlaylist) {
                masterPlaylist = (MasterHlsPlaylist) hlsPlaylist;
            } else if (hlsPlaylist instanceof MediaHlsPlaylist) {
                MediaHlsPlaylist mediaPlaylist = (MediaHlsPlaylist) hlsPlaylist;
                // The variant is looked up under the Id of the fetch uri. It is null when the
                // master lacks that Id, and getSegment then reports SegmentType.UNKNOWN.
                MasterHlsPlaylist master = masterPlaylist;
                Id id = Id.fromUri(uri);
                mediaPlaylist.variant = master.variants.get(id);
                ConcurrentHashMap<Id, MediaHlsPlaylist> playlists = mediaTracker.playlists;
                // The storage key is built from the playlist's own uri: its path, the path's
                // String hash and the parsed Uri.
                Uri playlistUri = Uri.parse(mediaPlaylist.uri);
                String path = playlistUri.getPath();
                int hashCode = path.hashCode();
                playlists.put(new Id(path, hashCode, playlistUri), mediaPlaylist);
            }
            // getUri returns the manifest text in both subclasses, so this encodes that text with
            // the platform default charset.
            return hlsPlaylist.getUri().getBytes();
        } catch (IOException ex) {
            throw new HandlePlaylistException("Handle playlist exception", ex);
        }
    }

    /**
     * Checks the master's segment URIs first, then each media playlist in map order, and returns
     * null if none has the id.
     */
    public final Uri findSegmentUri(Id id) {
        Uri uri = masterPlaylist.segmentUris.get(id);
        if (uri != null) {
            return uri;
        }
        Iterator<MediaHlsPlaylist> iterator = mediaTracker.playlists.values().iterator();
        while (iterator.hasNext()) {
            uri = iterator.next().segmentUris.get(id);
            if (uri != null) {
                return uri;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return "HlsPlaylistTracker";
    }
}
