/*
 * Mutable holder for one downloaded segment's statistics: when it happened, its result, timings
 * and request, all printed by toString.
 */
package com.dorsaren.sdk.model.stat;

import androidx.annotation.NonNull;

public class DownloadStatSegment {
    public long timestamp;
    public Result result;
    public Timings timings;
    public Request request;

    @NonNull
    @Override
    public final String toString() {
        return "DownloadStatSegment{" +
                "timestamp=" + timestamp +
                ", result=" + result +
                ", timings=" + timings +
                ", request=" + request +
                '}';
    }
}
