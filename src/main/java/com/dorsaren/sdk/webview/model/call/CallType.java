package com.dorsaren.sdk.webview.model.call;

/**
 * How a call to the page script is dispatched: segment calls are dropped until the page is ready,
 * control calls wait for it.
 */
public enum CallType {
    SEGMENT_CALL,
    CONTROL_CALL
}
