/*
 * JSCall preset to CallType.CONTROL_CALL for non-segment commands.
 */
package com.dorsaren.sdk.webview.model.call;

public class ControlCall extends JSCall {

    public ControlCall(String methodName, Object[] params) {
        super(methodName, params, CallType.CONTROL_CALL);
    }
}
