/*
 * Presents segment bytes gathered in an okio Buffer as a successful response. The status is fixed
 * at 200 and the type at video/mp4, and no headers are sent.
 */
package com.dorsaren.sdk.dto;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import okio.Buffer;

public class WebViewSegmentPlayerResponse implements PlayerResponse {
    public final Buffer buffer;

    public WebViewSegmentPlayerResponse(final Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int getStatusCode() {
        return 200;
    }

    @Override
    public final long getContentLength() {
        return buffer.size();
    }

    @Override
    public final String getContentType() {
        return "video/mp4";
    }

    @Override
    public final InputStream getInputStream() {
        // Reading this stream consumes the buffer, so getContentLength drops toward 0 as bytes are
        // read; take the length first.
        return buffer.inputStream();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
