/*
 * Being an IOException, it is caught by existing IOException handlers.
 */
package com.dorsaren.sdk.webview.exceptions;

import java.io.IOException;

public class SegmentLoadException extends IOException {
    public SegmentLoadException() {
    }

    public SegmentLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
