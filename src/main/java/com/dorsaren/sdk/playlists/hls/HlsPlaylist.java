/*
 * Base of parsed HLS playlists, keeping the URI string it gets.
 */
package com.dorsaren.sdk.playlists.hls;

abstract class HlsPlaylist {

    public final String uri;

    public HlsPlaylist(String uri){
        this.uri = uri;
    }

    public abstract String getUri();
}
