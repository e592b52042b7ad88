/*
 * Header helpers: filterHeaders copies a header map without the names listed in ignoredHeaders,
 * and isGzip checks Content-Encoding.
 */
package com.dorsaren.sdk.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Headers;

public class HttpUtils {

    /**
     * Entries must be lowercase, because header names are lowercased before the contains check.
     */
    public static final HashSet<String> ignoredHeaders = new HashSet<>(Arrays.asList(
            "remote-addr",
            "host",
            "http-client-ip",
            "connection",
            "accept-encoding",
            "user-agent"));


    public static HashMap<String, String> filterHeaders(Map<String, String> headers) {
        HashMap<String, String> filtered = new HashMap<>();

        // Matching ignores case, but kept entries keep their original name and value. For example,
        // "Host" is dropped while "X-Foo" is copied as given. The result is a new map, and the
        // input map is only read.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String headerName = entry.getKey().toLowerCase();
            if (!ignoredHeaders.contains(headerName.toLowerCase())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        return filtered;
    }

    /**
     * Whether the response body is gzip-compressed, by its Content-Encoding header.
     */
    public static boolean isGzip(Headers headers) {
        // equalsIgnoreCase returns false for null, so a missing header gives false.
        return "gzip".equalsIgnoreCase(headers.get("Content-Encoding"));
    }
}
