/*
 * Common view of a response: status, body length, content type, body stream and headers.
 */
package com.dorsaren.sdk.dto;

import java.io.InputStream;
import java.util.Map;

public interface PlayerResponse {
    int getStatusCode();

    long getContentLength();

    String getContentType();

    InputStream getInputStream();

    Map<String, String> getHeaders();
}
