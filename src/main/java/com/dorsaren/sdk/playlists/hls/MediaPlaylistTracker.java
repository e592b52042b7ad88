/*
 * Shared store of parsed media playlists by Id, plus the playlist that
 * HlsPlaylistTracker.findSegment matched most recently.
 */
package com.dorsaren.sdk.playlists.hls;

import com.dorsaren.sdk.playlists.Id;

import java.util.concurrent.ConcurrentHashMap;

class MediaPlaylistTracker {

    public final ConcurrentHashMap<Id, MediaHlsPlaylist> playlists;
    public MediaHlsPlaylist currentPlaylist;

    public MediaPlaylistTracker() {
        playlists = new ConcurrentHashMap<>();
    }
}
