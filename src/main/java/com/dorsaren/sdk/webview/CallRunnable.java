package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.webview.model.call.JSCall;

/**
 * Runs one call in the controller's page script; posted to the controller's handler thread.
 */
final class CallRunnable implements Runnable {

    private final CoreCallsController controller;
    private final JSCall call;

    CallRunnable(CoreCallsController controller, JSCall call) {
        this.controller = controller;
        this.call = call;
    }

    @Override
    public void run() {
        controller.webView.evaluateJavascript(call.script, call.callback);
    }
}
