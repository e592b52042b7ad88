package com.dorsaren.sdk.dto;

import android.net.Uri;

import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

/**
 * Data class that contains all info about a playlist (manifest) request the proxy loads and tracks.
 */
public class PlaylistPlayerRequest extends PlayerRequest {

    public final Uri uri;

    public PlaylistPlayerRequest(Uri uri, NanoHTTPD.IHTTPSession session) {
        super(HttpUtils.filterHeaders(session.getHeaders()));
        this.uri = uri;
    }

    @Override
    public final String getUrl() {
        return uri.toString();
    }

    @Override
    public String toString() {
        return "PlaylistPlayerRequest(url: " + uri + ")";
    }
}
