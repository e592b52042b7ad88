/*
 * A parsed master playlist: variants and segment URIs keyed by Id, plus the manifest text. getUri
 * returns that text, not a URI.
 */
package com.dorsaren.sdk.playlists.hls;

import android.net.Uri;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

class MasterHlsPlaylist extends HlsPlaylist {

    /**
     * HlsPlaylistTracker reads this to resolve variant URLs and to attach a variant to each media
     * playlist it parses.
     */
    public final ConcurrentHashMap<Id, HlsVariant> variants;
    public final String manifest;
    public final ConcurrentHashMap<Id, Uri> segmentUris;

    public MasterHlsPlaylist(String baseUri,
                             ConcurrentHashMap<Id, HlsVariant> variants,
                             String manifest,
                             ConcurrentHashMap<Id, Uri> segmentUris) {
        super(baseUri);
        this.variants = variants;
        this.manifest = manifest;
        this.segmentUris = segmentUris;
    }

    @Override
    public final String getUri() {
        return manifest;
    }
}
