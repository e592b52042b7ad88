/*
 * Serves a playlist whose body is already in memory and may have been rewritten, while status and
 * content type still come from the original OkHttp response. Length and stream come from the given
 * bytes, so both match the content that is actually served.
 */
package com.dorsaren.sdk.dto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Data class that contains all info about okhttp response of PlaylistPlayerRequest
 */
public class PlaylistNativePlayerResponse extends NativePlayerResponse {


    public final ByteArrayInputStream bodyStream;
    public final Long contentLength;

    public PlaylistNativePlayerResponse(Response response, byte[] body) {
        super(response);
        // The length comes from the byte array: a 2048-byte rewritten playlist reports 2048,
        // whatever the server sent.
        this.contentLength = (long) body.length;
        this.bodyStream = new ByteArrayInputStream(body);
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        Map<String, String> newHeaders = new HashMap<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Both headers describe the upstream body, not the bytes held here, which may be
            // decompressed or rewritten and so differ in size.
            if (!entry.getKey().equalsIgnoreCase("Content-Encoding")
                    && !entry.getKey().equalsIgnoreCase("Content-Length")) {
                newHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        return newHeaders;
    }

    @Override
    public final InputStream getInputStream() {
        return bodyStream;
    }
}
