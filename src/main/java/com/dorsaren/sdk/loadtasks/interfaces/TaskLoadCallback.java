/*
 * Callback through which a segment load reports either its loaded bytes or a failure.
 */
package com.dorsaren.sdk.loadtasks.interfaces;

import com.dorsaren.sdk.model.SegmentResult;

public interface TaskLoadCallback {
    void onSegmentLoaded(SegmentResult result);

    void onLoadFailed();
}
