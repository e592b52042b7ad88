package com.dorsaren.sdk.playlists;

import java.util.regex.Pattern;

/**
 * Patterns shared by the HLS playlist code.
 */
public interface PlaylistContract {

    /**
     * The scheme and authority at the start of an absolute URL, e.g. "https://cdn.example:8080"
     * in "https://cdn.example:8080/live/a.m3u8".
     */
    Pattern hostPattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]+");
}
