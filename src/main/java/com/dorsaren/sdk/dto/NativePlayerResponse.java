/*
 * Adapts an OkHttp Response to the PlayerResponse interface and reads status, length, type, body
 * and headers from it on each call. When the body is absent, each getter falls back to a neutral
 * value: length 0, an empty content type or an empty stream. Headers are filtered against the
 * shared ignored set before they are handed back.
 */
package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.utils.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Data class that contains all info about okhttp response
 */
public class NativePlayerResponse implements PlayerResponse {

    public final Response response;

    public NativePlayerResponse(Response response) {
        this.response = response;
    }

    @Override
    public final int getStatusCode() {
        return response.code();
    }

    @Override
    public long getContentLength() {
        if (response.body() != null) {
            // OkHttp reports -1 when the length is unknown, so callers can see either 0 (no body)
            // or -1 (unknown length).
            return response.body().contentLength();
        }
        return 0L;
    }

    @Override
    public final String getContentType() {
        if (response.body() != null) {
            MediaType contentType = response.body().contentType();
            if (contentType != null) {
                return contentType.toString();
            }
        }
        return "";
    }

    @Override
    public InputStream getInputStream() {
        if (response.body() != null) {
            // OkHttp response bodies are one-shot, so callers should take this stream only once
            // and read it to the end or close it.
            return response.body().byteStream();
        }
        return new ByteArrayInputStream("".getBytes());
    }

    @Override
    public Map<String, String> getHeaders() {
        HashSet<String> ignoredHeaders = HttpUtils.ignoredHeaders;
        return headers(response.headers(), ignoredHeaders);
    }

    /**
     * Copies every name/value pair whose lower-cased name is not in the ignored set. When a header name repeats, the last value wins because
     * map.put overwrites.
     */
    private Map<String, String> headers(final Headers headers, final HashSet<String> ignored) {
        final HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < headers.size(); i++) {
            // The name is lower-cased only for the lookup, so the check ignores case as long as
            // the ignored set holds lower-case names, while the map keeps the original spelling;
            // for example, "Transfer-Encoding" is looked up as "transfer-encoding".
            if (!ignored.contains(headers.name(i).toLowerCase())) {
                map.put(headers.name(i), headers.value(i));
            }
        }
        return map;
    }
}
