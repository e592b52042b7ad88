package com.dorsaren.sdk.webview.decode;

/**
 * A segment result from the page could not be decoded into bytes.
 */
public class SegmentDecodingException extends Exception {
    public SegmentDecodingException(String message) {
        super(message);
    }
}
