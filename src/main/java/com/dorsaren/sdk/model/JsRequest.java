/*
 * Pairs a segment request with the callback that receives its outcome.
 */
package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;

public class JsRequest {
    public final SegmentPlayerRequest request;
    public final TaskLoadCallback callback;

    public JsRequest(SegmentPlayerRequest request, TaskLoadCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String toString() {
        // Reads request.segment.uri, so both request and its segment must be non-null for logging
        // to work.
        return "JsRequest(" + request.segment.uri + ")";
    }
}
