/*
 * Authority and scheme that absolute manifest URLs are rewritten to.
 */
package com.dorsaren.sdk.playlists.dash;

public class LocalOrigin {
    public final String host;
    public final String scheme;

    public LocalOrigin(String host, int port) {
        this.host = host + ":" + port;
        scheme = "http";
    }
}
