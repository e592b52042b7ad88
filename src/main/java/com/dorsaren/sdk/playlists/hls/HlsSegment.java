/*
 * Holds the URL string of one HLS media segment.
 */
package com.dorsaren.sdk.playlists.hls;

class HlsSegment {
    public final String url;

    public HlsSegment(String url) {
        this.url = url;
    }
}
