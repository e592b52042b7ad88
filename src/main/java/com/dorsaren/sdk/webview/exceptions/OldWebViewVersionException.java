package com.dorsaren.sdk.webview.exceptions;

/**
 * Thrown by an engine that cannot run the P2P script; the message says why.
 */
public class OldWebViewVersionException extends Exception {
    public OldWebViewVersionException(String message) {
        super(message);
    }
}
