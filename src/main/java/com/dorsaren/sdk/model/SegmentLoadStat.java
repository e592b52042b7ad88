package com.dorsaren.sdk.model;

import androidx.annotation.NonNull;

/**
 * One segment loaded straight from the CDN: its url, the length the server reported (-1 when it
 * sent none) and how long the load took, in ms.
 */
public final class SegmentLoadStat {
    public final String url;
    public final long size;
    public final long took;

    public SegmentLoadStat(String url, long size, long took) {
        this.url = url;
        this.size = size;
        this.took = took;
    }

    @NonNull
    @Override
    public String toString() {
        return "SegmentLoadStat(url=" + url + ", size=" + size + ", took=" + took + ")";
    }
}
