/*
 * Wraps a request that is fetched directly. It keeps the session's headers after filtering, and a
 * target URI with tracking parameters stripped, which getUrl returns as a string.
 */
package com.dorsaren.sdk.dto;

import android.net.Uri;

import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

/**
 * Data class that contains all info about a request that is loaded directly
 */
public class SimplePlayerRequest extends PlayerRequest {

    public final Uri uri;

    public SimplePlayerRequest(Uri uri, NanoHTTPD.IHTTPSession session) {
        super(HttpUtils.filterHeaders(session.getHeaders()));
        NanoHTTPD.Method method = session.getMethod();
        method.name();
        this.uri = ManifestsTracker.stripTrackingParams(uri);

    }

    @Override
    public final String getUrl() {
        return uri.toString();
    }


}
