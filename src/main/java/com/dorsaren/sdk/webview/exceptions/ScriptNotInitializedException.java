package com.dorsaren.sdk.webview.exceptions;

/**
 * Thrown by an engine that cannot run the P2P script; the message says why.
 */
public class ScriptNotInitializedException extends RuntimeException {
    public ScriptNotInitializedException(String message) {
        super(message);
    }
}
