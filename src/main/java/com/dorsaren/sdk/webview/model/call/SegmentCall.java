package com.dorsaren.sdk.webview.model.call;

public class SegmentCall extends JSCall {

    /**
     * The call type is passed through unchanged, so a SegmentCall may carry any CallType.
     */
    public SegmentCall(String methodName, Object[] params, CallType callType) {
        super(methodName, params, callType);
    }

    public SegmentCall() {
        super(null, null, null);
        // Not meant to be constructed without arguments
        throw null;
    }
}
